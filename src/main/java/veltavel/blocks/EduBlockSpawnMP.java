/*
 * Keeps the server's recorded spawn block location in step with this block. When a jc places it,
 * x, y and z are stored through settingsWorldHandler and then read back: the placer gets a message
 * with the coordinates, or an error and the position set to 0. Removal clears the record only when
 * the stored coordinates match. Both paths leave settings untouched when world.I is true.
 */
package veltavel.blocks;

import java.util.Random;

import veltavel.server.EduServerSettings;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.bp;
import unnamed.cw;
import unnamed.jc;
import unnamed.ng;
import unnamed.wm;

public class EduBlockSpawnMP extends apa {
	public EduBlockSpawnMP(int id) {
		super(id, aif.c);
	}
	
	@Override
public int a(Random random)
    {
        return 0;
    }
	
	
	
public void a(aab world, int x, int y, int z, int blockID, int metadata)
    {
        if (world.I)
        {
            return;
        }
        String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z);
        EduServerSettings.getS().settingsWorldHandler.removeSpawnBlockLocationIfCoordinatesMatch(x, y, z);
    }

    public void a(aab world, int x, int y, int z, ng placer, wm stack)
    {
        if (placer instanceof jc)
        {
            createNewSpawnPosition(world, x, y, z, placer.q.M().j());
            
            // Only indexes 0 and 2 of the stored coordinates are compared, so y is never checked.
            // If createNewSpawnPosition returned early on world.I, the stored values may
            // differ and the error branch runs.
            if(x==EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates()[0] && z==EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates()[2])
            {
            	((jc)placer).a.b(new cw(bp.a().a("EduBlockSpawnMP.newSpawnBlockPlaced")+": "+x+"."+y+"."+z));
            }
            else
            {
            	((jc)placer).a.b(new cw(bp.a().a("EduBlockSpawnMP.newSpawnBlockErrorPlacing")));
            	world.c(x, y, z, 0);
            }
        }
    }

    private void createNewSpawnPosition(aab world, int x, int y, int z, int dim)
    {
    	if (world.I)
            return;
    	EduServerSettings.getS().settingsWorldHandler.setSpawnBlockLocation(x, y, z);
    }

}
