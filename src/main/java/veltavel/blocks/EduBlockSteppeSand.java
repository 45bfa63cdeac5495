package veltavel.blocks;

import java.util.Random;

import veltavel.server.EduServerSettings;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;

public class EduBlockSteppeSand extends apa
{
    public EduBlockSteppeSand(int id)
    {
        super(id, aif.c);
        b(true);
    }
	
	@Override
    public int a(int metadata, Random random, int fortune)
    {
        // Delegates to z.a with the fixed arguments 0 and 1, ignoring metadata and fortune.
        return z.a(0, random, 1);
    }

    public void a(aab world, int x, int y, int z)
    {
        world.a(x, y, z, cz, a(world));
    }

    public int a(aab world)
    {
        return 0;
    }
	
    public void a(aab world, int x, int y, int z, Random random)
    {
        if(world.I()%24000L>1000L && world.I()%24000L<1500L && world.h(x, y, z)==0){
			
			if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()==false){
				return;
			}
            
			int dirt=apa.z.cz;
			int grass=apa.y.cz;
			int gravel=J.cz;
			// Converted blocks always take blockSteppeSand's id rather than this instance's cz.
			// Their value 1 keeps them from spreading or converting until the reset window.
			int sandSteppe=blockSteppeSand.cz;
			
			if(world.a(x + 1, y, z) == dirt||world.a(x + 1, y, z) == grass||world.a(x + 1, y, z) == gravel){
				world.f(x + 1, y, z, sandSteppe, 1, 2);
	        }
			if(world.a(x - 1, y, z) == dirt||world.a(x - 1, y, z) == grass||world.a(x - 1, y, z) == gravel){
				world.f(x - 1, y, z, sandSteppe, 1, 2);
	        }
			if(world.a(x, y + 1, z) == dirt||world.a(x, y + 1, z) == grass||world.a(x, y + 1, z) == gravel){
				world.f(x, y + 1, z, sandSteppe, 1, 2);
	        }
			if(world.a(x, y - 1, z) == dirt||world.a(x, y - 1, z) == grass||world.a(x, y - 1, z) == gravel){
				world.f(x, y - 1, z, sandSteppe, 1, 2);
	        }
			if(world.a(x, y, z + 1) == dirt||world.a(x, y, z + 1) == grass||world.a(x, y, z + 1) == gravel){
				world.f(x, y, z + 1, sandSteppe, 1, 2);
	        }
			if(world.a(x, y, z - 1) == dirt||world.a(x, y, z - 1) == grass||world.a(x, y, z - 1) == gravel){
				world.f(x, y, z - 1, sandSteppe, 1, 2);
	        }
		}
		if(world.I()%24000L>1500L && world.I()%24000L<2000L){
			if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()==false){
				return;
			}
			if(world.h(x, y, z)==0){
					world.c(x, y, z, I.cz);
				// A fresh Math.random() is drawn per branch, so with world.l true aZ is placed 1%
				// of the time and ac about 0.99×0.03≈3.0%.
				if(Math.random()<=0.01 && world.l(x, y+1, z)) {
					world.c(x, y+1, z, aZ.cz);
			    } else if(Math.random()<=0.03 && world.l(x, y+1, z)) {
					world.c(x, y+1, z, ac.cz);
			    }
			}
		}
		if(world.I()%24000L>2000L && world.I()%24000L<2500L){
			if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()==false){
				return;
			}
			world.b(x, y, z, 0, 2);//reset metadata
		}
    }
	
}
