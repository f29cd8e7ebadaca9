/*
 * Lets admins turn the ground under a player into a chosen terrain or water as the player walks,
 * and adds rare random mud, dirt and stomp patches. Chat commands store each player's choices as
 * player attributes: /lay writes type, plus id for a numeric terrain id, and /laymode writes
 * setmode. On every change of a player's block position, the move handler reads those attributes,
 * fills a radius of terrain below the player and rolls dice for the random patches. Short GUI
 * labels report mode changes and patches, and a timer removes each one later.
 */
package trails;

import net.risingworld.api.Plugin;
import net.risingworld.api.Timer;
import net.risingworld.api.World;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerChangeBlockPositionEvent;
import net.risingworld.api.events.player.PlayerCommandEvent;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.events.player.PlayerEnterWorldpartEvent;
import net.risingworld.api.events.player.PlayerSpawnEvent;
import net.risingworld.api.gui.Font;
import net.risingworld.api.gui.GuiLabel;
import net.risingworld.api.gui.PivotPosition;
import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.Vector3i;

/**
 * Has no fields, so all per-player state lives in the player attributes setmode, type and id,
 * which commands write and the move handler reads.
 */
public class Trails extends Plugin implements Listener {
	
    public static void main(String[] args) {
    }
    public void onEnable() {
		// Registering this object is what sends spawn, command and block-change events to its
		// @EventMethod handlers.
		registerEventListener(this);
        System.out.println("Trails plugin loaded successfully!");
    }
    public void onDisable() {
        
    }
    public void onPlayerConnectEvent(PlayerConnectEvent event) {
        
    }
    public void onPlayerEnterWorldpartEvent(PlayerEnterWorldpartEvent event) {
        
    }
	/**
	 * Greets each spawning player by name, and points admins to /layhelp.
	 */
	@EventMethod
	public void onPlayerSpawnEvent(PlayerSpawnEvent event) {
		Player player = event.getPlayer();

		
		String Playername = player.getName();
		player.sendTextMessage("Welcome " + Playername + "! This server uses Trails By Pathwright");
		
		
		if (player.isAdmin()) {
			player.sendTextMessage("Admin Only tool to use type /layhelp in chat");
		}
	}
	
	/**
	 * Commands are matched by prefix, and the order of the checks decides which branch handles
	 * them.
	 */
	@EventMethod
	public void onPlayerCommand(PlayerCommandEvent event) {
		String command = event.getCommand();
		Player player = event.getPlayer();
		 // Splits on single spaces, so "/lay  dirt" with two spaces gives an empty cmd[1] that
		 // matches no terrain word.
		 String[] cmd = event.getCommand().split(" ");
		 
		 // "/layhelp" and "/laymode" also start with "/lay", so they must be tested before the
		 // /lay branch or they would fall into it.
		 if(command.startsWith("/layhelp")) { 
			 player.sendTextMessage("/lay dirt, grass, stone, gravel, rock, farmland, mud, snow, sand, drydirt, sandstone, clay, coal, hellstone, freshwater, saltwater, or /lay stop, end, finish, finished, or lay id (id)");
			 return;
		 }
		 // Handled before the admin check, so any player can set setmode. The word is stored as
		 // typed, and only "on" enables stomps in the move handler.
		 if(command.startsWith("/laymode")) {
			 if(cmd.length < 2) {
				 player.sendTextMessage("Please type /laymode on or /laymode off");
				 return;
			 }
			 player.setAttribute("setmode", cmd[1]);
			 return;
		 }
			// Any command starting with "/lay", such as "/layer", reaches the admin check. The
			// exact first-word test below then makes such commands do nothing more.
			if(command.startsWith("/lay")) {
				if(!player.isAdmin()) {
					player.sendTextMessage("Sorry only Admins can use this plugin");
					return;
				}

            if(cmd[0].equals("/lay")) {
                if(cmd.length < 2) {
                	player.sendTextMessage("Please type /lay and a mode, see /layhelp");
                	return;
                }
                // Each word has its own if, and a word can match at most one of them. stop, end,
                // finish and finished are stored like terrain names, but the move handler has no
                // branch for them, so storing one halts laying.
                if(cmd[1].equals("stop")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("end")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("finish")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("finished")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("dirt")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("grass")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("stone")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("gravel")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("rock")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("farmland")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("mud")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("snow")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("sand")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("drydirt")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("sandstone")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("clay")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("coal")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("hellstone")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("freshwater")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("saltwater")) {
            		player.setAttribute("type", cmd[1]);
                }
                if(cmd[1].equals("id")) {
                	// Only a whole number is kept, so the block steps can always parse it.
                	try {
                		// A missing number becomes "", which also fails to parse, so both cases
                		// return here. cmd[2] below is therefore known to exist. For example,
                		// "/lay id 13" stores type "id" and id "13".
                		Integer.parseInt(cmd.length > 2 ? cmd[2] : "");
                	} catch(NumberFormatException e) {
                		player.sendTextMessage("Please type /lay id and a terrain id number");
                		return;
                	}
            		player.setAttribute("type", cmd[1]);
            		player.setAttribute("id", cmd[2]);
                }
                // tells the admin the mode and removes the gui message after 5 secs
                GuiLabel label = new GuiLabel(0.9f, 0.05f, true);		
                // Shows cmd[1] for any word, including one that matched no branch above, in which
                // case type keeps its earlier value.
                label.setText("laying mode " + cmd[1] + " set!");
                label.setPivot(PivotPosition.BottomRight);			
                label.setFont(Font.DefaultMono_Bold);					
                label.setFontSize(16);									
                player.addGuiElement(label);										
                
                // The lambda captures this label and player, so each command's label is removed on
                // its own.
                Timer hideTimer = new Timer(0, 5f, 0, () -> {
          		  
        		   label.setVisible(false);
        		   player.removeGuiElement(label);
        		});
           	
        		hideTimer.start();
            }
            
		}
	}
	/**
	 * Runs on every block the player steps into, so the dice rolls and terrain writes repeat per
	 * step.
	 */
	@EventMethod
	public void onPlayerChangeBlockPositionEvent(PlayerChangeBlockPositionEvent event) {
		Player player = event.getPlayer();
		World world = this.getWorld();
		
		// The target is three blocks below the player's block. For example, a player at y 50 gives
		// blockposy 47.
		Vector3i playerPos = player.getBlockPosition();
		int blockposx = playerPos.x;
		int blockposy = playerPos.y - 3;
		int blockposz = playerPos.z;
		
		Vector3i chunkPos = player.getChunkPosition();
		int chunkposx = chunkPos.x;
		int chunkposy = chunkPos.y;
		int chunkposz = chunkPos.z;
		
		// Random chance to add mud or dirt tiles
		int dice = (int) (Math.random()*1000);
		// dice runs 0 to 999 and dice2 0 to 499. Each patch fires only when its roll is exactly 1,
		// about once per 1000 and per 500 steps. Both can fire on the same step. dice3 runs 0 to
		// 99, about one stomp per 100 steps.
		int dice2 = (int) (Math.random()*500);

		// Random chance of mega dirt stomp!
		int dice3 = (int) (Math.random()*100);
		
		// Random chance to make a muddy patch below the player
		if(dice == 1) {
			// Written at the same centre and radius 3 that the lay type uses further down, and
			// before it.
			world.setTerrainDataInRadius(7, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Mud ID 7
			GuiLabel label = new GuiLabel(0.9f, 0.1f, true);		
			 label.setText("you just made a muddy patch!");
			 label.setPivot(PivotPosition.BottomRight);			
			 label.setFont(Font.DefaultMono_Bold);					
			 label.setFontSize(16);									
			 player.addGuiElement(label);							
      
			Timer hideTimer = new Timer(0, 3f, 0, () -> {
          		  
        		   label.setVisible(false);
        		   player.removeGuiElement(label);
        		});
           	
        		hideTimer.start();

		}
		// Random chance to make a dirt patch below the player
		if(dice2 == 1) {
			world.setTerrainDataInRadius(1, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Dirt ID 1
			GuiLabel label = new GuiLabel(0.9f, 0.1f, true);		
			 label.setText("you just made a dirt patch!");
			 label.setPivot(PivotPosition.BottomRight);			
			 label.setFont(Font.DefaultMono_Bold);					
			 label.setFontSize(16);									
			 player.addGuiElement(label);							
     
			Timer hideTimer = new Timer(0, 3f, 0, () -> {
          		  
        		   label.setVisible(false);
        		   player.removeGuiElement(label);
       		});
          
			hideTimer.start();
		}
		// set check by default incase command was not used to set a mode. 
		if(player.getAttribute("setmode") == null) {
            player.setAttribute("setmode", "on");
        }
        // Rare chance to make a stomped patch at the player's feet. :)
		if((player.getAttribute("setmode")).equals("on")) {
			if(dice3 == 1) {
				// Adding 3 back gives the player's own block height. For example, 47 goes back to
				// 50, and radius 2 around the feet is set to id 0.
				int aboveground = blockposy + 3;
				world.setTerrainDataInRadius(0, 2, chunkposx, chunkposy, chunkposz, blockposx, aboveground, blockposz); //Air ID 0
				GuiLabel label = new GuiLabel(0.9f, 0.1f, true);		
				label.setText("You Just Stomped The Ground!");
				label.setPivot(PivotPosition.BottomRight);			
				label.setFont(Font.DefaultMono_Bold);					
				label.setFontSize(16);									
				player.addGuiElement(label);							
     
				Timer hideTimer = new Timer(0, 3f, 0, () -> {
          		  
					label.setVisible(false);
					player.removeGuiElement(label);
					});
          
				hideTimer.start();
			}
		}
        // If no command has set a lay type yet, default it to "off"
        if(player.getAttribute("type") == null) {
            player.setAttribute("type", "off");
        }
        // getAttribute returns an Object, and equals compares it with each name in turn. The
        // default "off", and any stop word, match no branch, so nothing is laid.
        if((player.getAttribute("type")).equals("dirt")) {
        	world.setTerrainDataInRadius(1, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Dirt ID 1
    	}
        if((player.getAttribute("type")).equals("grass")) {
        	world.setTerrainDataInRadius(2, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Grass ID 2
    	}
        if((player.getAttribute("type")).equals("stone")) {
        	world.setTerrainDataInRadius(3, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Stone ID 3
    	}
        if((player.getAttribute("type")).equals("gravel")) {
        	world.setTerrainDataInRadius(4, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Gravel ID 4
    	}
        if((player.getAttribute("type")).equals("rock")) {
        	world.setTerrainDataInRadius(5, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Rock ID 5
    	}
        if((player.getAttribute("type")).equals("farmland")) {
        	world.setTerrainDataInRadius(6, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Farmland ID 6
    	}
        if((player.getAttribute("type")).equals("mud")) {
        	world.setTerrainDataInRadius(7, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Mud ID 7
    	}
        if((player.getAttribute("type")).equals("snow")) {
        	world.setTerrainDataInRadius(8, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //SnowBlock ID 8
    	}
        if((player.getAttribute("type")).equals("sand")) {
        	world.setTerrainDataInRadius(9, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Sand ID 9
    	}
        if((player.getAttribute("type")).equals("drydirt")) {
        	world.setTerrainDataInRadius(10, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //DryDirt ID 10
    	}
        if((player.getAttribute("type")).equals("sandstone")) {
        	world.setTerrainDataInRadius(11, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //SandStone ID 11
    	}
        if((player.getAttribute("type")).equals("clay")) {
        	world.setTerrainDataInRadius(12, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Clay ID 12
    	}
        if((player.getAttribute("type")).equals("coal")) {
        	world.setTerrainDataInRadius(15, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Coal ID 15
    	}
        if((player.getAttribute("type")).equals("hellstone")) {
        	world.setTerrainDataInRadius(16, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //HellStone ID 16
    	}
        if((player.getAttribute("type")).equals("id")) {
        	// The /lay id command only keeps an id that parses.
        	int typeid = Integer.parseInt(player.getAttribute("id").toString());
        	world.setTerrainDataInRadius(typeid, 3, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz);//type id from the /lay id command
    	}
        
        // water is placed three blocks deeper than the other terrain types
        
        blockposy = blockposy - 3;
        // After the second subtraction, water is centred six blocks below the player, for example
        // y 44 for a player at 50. It uses radius 4 instead of 3.
        if((player.getAttribute("type")).equals("freshwater")) {
        	world.setTerrainDataInRadius(100, 4, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //Water ID  100
		}
        
        // Uses the same deeper centre and radius 4 as fresh water, with only the id differing.
        if((player.getAttribute("type")).equals("saltwater")) {
        	world.setTerrainDataInRadius(101, 4, chunkposx, chunkposy, chunkposz, blockposx, blockposy, blockposz); //SaltWater ID  101
		}
	}
}
