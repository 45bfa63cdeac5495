/*
 * Random ticks run a three-step cycle keyed on world.I() modulo 24000, and each step is skipped
 * when getWorldTropificationEnabled is false. First the block spreads into neighbours with id 12,
 * then it turns into grass or dirt with a chance of a plant above, and last the value read by
 * world.h is reset to 0.
 */
package veltavel.blocks;

import java.util.Random;

import veltavel.server.EduServerSettings;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;

public class EduBlockSteppeDirt extends apa {

	public EduBlockSteppeDirt(int id) {
		super(id, aif.c);
		b(true);
	}
	
	public int a(int metadata, Random random, int fortune)
    {
        return 12;
    }
	
	@Override
	public void a(aab world, int x, int y, int z)
	{
	  world.a(x, y, z, cz, tickRate());
	}
	
	public int tickRate() {
	  return 0;
	}
	
	@Override
	public void a(aab world, int x, int y, int z,
	          Random random) {
		
		// All bounds are exclusive, so remainders of exactly 1000, 1500, 2000 or 2500 reach no
		// step. New neighbours are written with 1, so they neither spread nor convert until the
		// reset window sets them back to 0; the front therefore moves one block per cycle.
		if(world.I()%24000L>1000L && world.I()%24000L<1500L && world.h(x, y, z)==0){
			
			if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()==false)
				return;
			
			if(world.a(x + 1, y, z) == 12){
				world.f(x + 1, y, z, apa.blockSteppeDirt.cz, 1, 2);
	        }
			if(world.a(x - 1, y, z) == 12){
				world.f(x - 1, y, z, apa.blockSteppeDirt.cz, 1, 2);
	        }
			if(world.a(x, y + 1, z) == 12){
				world.f(x, y + 1, z, apa.blockSteppeDirt.cz, 1, 2);
	        }
			if(world.a(x, y - 1, z) == 12){
				world.f(x, y - 1, z, apa.blockSteppeDirt.cz, 1, 2);
	        }
			if(world.a(x, y, z + 1) == 12){
				world.f(x, y, z + 1, apa.blockSteppeDirt.cz, 1, 2);
	        }
			if(world.a(x, y, z - 1) == 12){
				world.f(x, y, z - 1, apa.blockSteppeDirt.cz, 1, 2);
	        }
		}
		if(world.I()%24000L>1500L && world.I()%24000L<2000L){
			if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()==false)
				return;
			if(world.h(x, y, z)==0){
				if(Math.random()<=0.15){
					world.c(x, y, z, 2);//Grass
				}else{
					world.c(x, y, z, 3);//Dirt
				}
				// Each branch draws a fresh Math.random(). With world.l true, the odds are sapling
				// 1%, dandelion 0.99×0.03≈3.0%, rose about 3.8% and tall grass about 4.6%.
				if(Math.random()<=0.01 && world.l(x, y+1, z)) {
					world.c(x, y+1, z, 6);//sapling
			    } else if(Math.random()<=0.03 && world.l(x, y+1, z)) {
					world.c(x, y+1, z, 37);//dandelion
			    } else if(Math.random()<=0.04 && world.l(x, y+1, z)) {
					world.c(x, y+1, z, 38);//rose
			    } else if(Math.random()<=0.05 && world.l(x, y+1, z)) {
					world.c(x, y+1, z, 31);//tall grass
			    }
			}
		}
		if(world.I()%24000L>2000L && world.I()%24000L<2500L){
			if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()==false)
				return;
			world.b(x, y, z, 0, 2);//reset metadata
		}
	}

}
