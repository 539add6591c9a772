/*
 * Runs a falling driving world: the player, cars, candies, coins, life pickups, a two-line snow
 * trail and particle bursts, all driven by one call to update per frame. The constructor seeds
 * cars, candies and three lives through generateLevel and loads a particle pool. Each update moves
 * the player, trims the trail, recycles cars that scrolled above the player, drops stale items,
 * tests collisions and frees finished effects, in that order. The listener is told about car hits
 * and item pickups, and fields such as length, spawnX and spawnY are scratch values reused by
 * several methods.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The world scrolls downward: the player falls with negative y velocity, cars spawn at negative
 * y, and anything more than 8 units above the player is out of view.
 */
public class World1 {
	/**
	 * Fired by the collision checks: hit on a car crash, candy on a candy pickup, coin when a life
	 * pickup is taken and jet when a coin is taken.
	 */
	public interface WorldListener {
		public void jet();
		public void hit();
		public void fly();			
		public void coin();
		public void candy();
	}	
	public final Random rand;
	public final WorldListener listener;	
	public final List<Car3> cars;
	public final List<Coin> coins;
	/**
	 * lifes is the player's remaining lives, drawn in a row at y 3.5 with x 0.1 plus the index;
	 * lifes2 holds life pickups lying in the world.
	 */
	public final List<Life> lifes, lifes2;
	public final List<Snow> snow;
	public final List<Candy> candys;
	public final Player bob;

	private ParticleEffectPool effectPool, effectPool2;
	/**
	 * Active bursts obtained from effectPool; each stays here until removeEndedParticles returns
	 * it to the pool.
	 */
	public Array<PooledEffect> effects, effects2;
	public Pool<Life> lifePool;
	
	/**
	 * Counts 15-unit bands the player has fallen through, starting below y -3.4 (see updateBob).
	 */
	public float tloi;
	public int coinscore;
	public int tempscore;
	public float w;
	public int score, score2;
	/**
	 * Player y minus 3, so it grows more negative while falling; score is its negation times 1.85,
	 * e.g. y -97 gives -100 and a score of 185.
	 */
	public float heightSoFar;
	public int ticker, ticker2;

	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15 ;	

	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;
	public static final Vector2 gravity = new Vector2(0, -4);
	public float u, h;
	public boolean hit, night, flight;
	/**
	 * Scratch counter shared by the update methods; each one reloads it before use, so its value
	 * means nothing between calls.
	 */
	private int length, numParticles, lifeCount;
	private int initialXPos, initialYPos;
	private float maxJumpHeight, xPos, roll, randomX;
	private float spawnX, spawnY, spawnY2, spawnBaseY;
	private double radius, speed;
	/**
	 * Starts at 1 and rises each time the player passes another 603 units down.
	 */
	private int level;
	public int state;
	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;
	public static final int DIRECTION_DOWN = 2;
	public int direction = DIRECTION_DOWN;
	/**
	 * Set true by the collision checks; within this class they are set false only in the
	 * constructor.
	 */
	public boolean newFlight, chmura;
	public int mCanvasHeight = 15;
	public int mCanvasWidth = 10;
	/**
	 * Gates updateslide; set true in generateLevel and false once a trail reaches its point cap.
	 */
	public boolean rysuj;
	private boolean first;

	public NewGame ng;
	private float snowX, snowY, snowTraceX, snowTraceY;
	public int trailPoints;
	private Vector2 lastSnowPos, lastSnowPos2;
	public List<Vector2> snowTrace;
	public List<Vector2> snowTrace2;
	public ParticleEffect effect, backlightl;
	Vector2 slidepos;

	/**
	 * bob is created before generateLevel because the trail points read its position, and
	 * generateLevel runs after the lists and rand exist because it fills them. The player starts
	 * at (5, 3) and falls at Settings.acc.
	 */
	public World1(WorldListener listener) {
		this.bob = new Player(5, 3, Player.numToType(Settings.car + 1));
		bob.velocity.y = -Settings.acc;
		cars = new ArrayList<Car3>();
		candys = new ArrayList<Candy>();
		lifes = new ArrayList<Life>();
		lifes2 = new ArrayList<Life>();
		snow = new ArrayList<Snow>();
		this.listener = listener;	
		coins = new ArrayList<Coin>();
		snowTrace = new ArrayList<Vector2>();
		snowTrace2 = new ArrayList<Vector2>();
		rand = new Random();
		generateLevel();
		this.heightSoFar = 0;
		this.score = 0;
		this.coinscore = 0;
		this.tempscore = 0;

		ticker = 0;
		ticker2 = 0;
		this.chmura = false;
		night = false;
		state = WORLD_STATE_RUNNING;

		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("data/test"), Gdx.files.internal("data"));
		// Pool starts with 20 effects and keeps at most 30 freed ones.
		effectPool = new ParticleEffectPool(effect, 20, 30);
		effects = new Array<PooledEffect>();

		flight = false;
		newFlight = false;
	}

	private void generateLevel() {
		u = rand.nextFloat();
		// spawnY is a distance below the origin; cars are placed at -spawnY, starting half a car
		// height down.
		spawnY = Car3.CAR_HEIGHT / 2;			
		maxJumpHeight = Player.BOB_R_HEIGHT * 2;
		// This fills the first 30 units below the start with cars, one every two player heights.
		// Each car has a 10% chance of a candy beside it, shifted toward the middle when the car
		// is near an edge.
		while (spawnY < 30) {
			// xPos is in [0, 80), so spawnX is in [0, 8).
			xPos = (rand.nextFloat() * 8) * 10;
			spawnX = xPos / 10;
			int ran = rand.nextInt(16) + 1;
			Car3 car = new Car3(spawnX, -spawnY, Car3.numToType(ran));
			// Every seeded car drifts downward at 2 units per second.
			car.velocity.y = -2;
			cars.add(car);
			if (rand.nextFloat() > 0.9f) {
				roll = rand.nextFloat();
				// A roll of exactly 0.5 adds no candy even after the 10% check passes. Candies sit
				// 3 units above their car, e.g. a car at x 7 with roll 0.3 gets a candy at x 6.
				if (roll < 0.5) {
					if (spawnX < 0.5) {
						Candy candy = new Candy(car.position.x + 1, car.position.y + 3);
						candys.add(candy);
					} else if(spawnX > 6.5f) {
						Candy candy = new Candy(car.position.x - 1, car.position.y + 3);
						candys.add(candy);									
				    } else {
						Candy candy = new Candy(car.position.x + 1, car.position.y + 3);
						candys.add(candy);									
					}
				} else if(roll > 0.5) {
					if (spawnX > 6.5f) {
						Candy candy = new Candy(car.position.x - 1, car.position.y + 3);
						candys.add(candy);
					} else if(spawnX < 2.0f) {
						Candy candy = new Candy(car.position.x + 1, car.position.y + 3);
						candys.add(candy);									
				    } else {
						Candy candy = new Candy(car.position.x - 2, car.position.y + 3);
						candys.add(candy);									
					}
				}
			}
			spawnY += maxJumpHeight;
		}
		// Three starting lives at x 0.1, 1.1 and 2.1.
		for(int i = 0; i < 3; i++) {
			Life life = new Life(0.1f + i, 3.5f);
			lifes.add(life);			
		}
		first = true;
		rysuj = true;
		// Sets the static move speed shared by every Player from Settings.st.
		Player.BOB_MOVE_VELOCITY = Settings.st;
		tloi = 0;
		level = 1;		
		// Seeds each trail with one point, 0.1 and 0.9 in from the player's right edge and 2.33
		// above it.
		lastSnowPos = new Vector2(bob.position.x + Player.BOB_WIDTH - .1f, bob.position.y + 2.33f);
		snowTrace.add(lastSnowPos);
		
		lastSnowPos2 = new Vector2(bob.position.x + Player.BOB_WIDTH - 0.9f, bob.position.y + 2.33f);
		snowTrace2.add(lastSnowPos2);
	}
	public int setPosition(int x, int y)
	{
		return (int) Math.round((-1 * x) + Math.random()*( (2 * x) + y)); 	
	}
	/**
	 * This picks a new x for a recycled car and, as a side effect, may spawn an item 24 units
	 * below the player. There is a 10% chance overall; rolls below 0.4 add nothing. An x under 1
	 * is pushed right by 1.6.
	 */
	private float generateX() {

		      randomX = (rand.nextFloat()  * 8) * 10;
		      
		      spawnX = randomX / 10;
		      // Same base as generateY, so an item lands beside the recycled car.
		      spawnBaseY = bob.position.y - 24;		  
	       if (rand.nextFloat() > 0.9f) {
			roll = rand.nextFloat();			
			// Rolls exactly at 0.4, 0.65, 0.8 or 0.9 spawn nothing; candies go 3 above the base,
			// lives and coins 2 above.
			if(roll > 0.4 && roll < 0.65) {
				if(spawnX < 1) {
				// The shifted x is also returned, so the car moves with its item: spawnX 0.5
				// becomes 2.1 for both. Without an item, an x under 1 stays.
				spawnX = spawnX + 1.6f;
				Candy candy = new Candy(spawnX, spawnBaseY + 3);								
				candys.add(candy);
				} else {
					Candy candy = new Candy(spawnX + 1, spawnBaseY + 3);
					candys.add(candy);				
				}
  		   } else if(roll > 0.65 && roll < 0.8) {
  		    	if(spawnX < 1) {
   				spawnX = spawnX + 1.6f;
  				Candy candy = new Candy(spawnX, spawnBaseY + 3);
				candys.add(candy);
    		    }		    		   
    		    else {
    		    	Candy candy = new Candy(spawnX - 1, spawnBaseY + 3);
					candys.add(candy);
    		    }
			} else if(roll > 0.8 && roll < 0.9){
				if(spawnX < 1) {
					spawnX = spawnX + 1.6f;
					Life live = new Life(spawnX, spawnBaseY + 2);
					lifes2.add(live);
				} else {

					Life live = new Life(spawnX, spawnBaseY + 2);
					lifes2.add(live);
				} 
			} else if(roll > 0.9){
				if(spawnX < 1) {
					spawnX = spawnX + 1.6f;
					Coin coin = new Coin(spawnX, spawnBaseY + 2);
					coins.add(coin);
				} else {

					Coin coin = new Coin(spawnX, spawnBaseY + 2);
					coins.add(coin);
				} 
			} 
    		
      	}		
		return spawnX;
	}
	private float generateY() {
		
		return bob.position.y - 24;
	}

	public void update(float deltaTime, float accelX) {

		ticker++;
		ticker2++;
		// Once ticker passes 150, tempscore rises each update and reaches 50 when ticker is 200,
		// so score is refreshed every 200 updates while score2 follows height every update.
		if (ticker > 150) {
			tempscore++;
			if (tempscore >= 50) {
				score = -(int) Math.round(heightSoFar * 1.85);
				tempscore = 0;
				ticker = 0;
			}

		}
		updateBob(deltaTime, accelX);
		
		// The trail is skipped while bob.state is 2.
		if (this.bob.state != 2) {
			updateslide(deltaTime);
		}
		updateCars(deltaTime);
		updateCandys(deltaTime);
		updatelife(deltaTime);	
		// Collisions run after everything has moved, so they test this frame's positions.
		checkCollisions();	
		final int numParticles = effects.size;
		
		// Loops over a local count that hides the field of the same name.
		for (int i = 0; i < numParticles; ++i) {
			final PooledEffect effect = effects.get(i);
			effect.update(deltaTime);					
		}					
		removeEndedParticles();
	}

	/**
	 * Advances each snow flake by the frame time.
	 */
	private void updatesnow(float deltaTime) {
		length = snow.size();
		for (int i = 0; i < length; i++) {
			Snow flake = snow.get(i);			
			flake.update(deltaTime);
		}
	}
	private void updatelife(float deltaTime) {
		length = lifes.size();
		for (int i = 0; i < length; i++) {
			Life life = lifes.get(i);			
			life.update(deltaTime);			
		}
		length = lifes2.size();
		if(length != 0) {
			// Walks backward so removing a pickup does not shift the ones still to visit.
			for (int i = length - 1; i >= 0; i--) {
				Life life = lifes2.get(i);			
				life.update(deltaTime);
				// Check if item is out of bounds
				if (life.position.y > bob.position.y + 8) {
					lifes2.remove(life);
					length = lifes2.size();
					continue;
				}
			}
		}
	}
	
	/**
	 * Each trail gets a point when its last point is more than 0.8 sideways or 0.2 above the
	 * current anchor. When a trail is full the oldest point is dropped and rysuj turns false,
	 * which halts both trails until generateLevel runs again.
	 */
	private void updateslide(float deltaTime) {
		
		// At Settings.acc of 8 or more the first trail keeps 3 points instead of 6; the second
		// always keeps 6.
		if(Settings.acc >= 8) {
		   trailPoints = 3; 	
		} else {
			trailPoints = 6;
		}
 		length = snowTrace.size();
		if(rysuj) {
			if(length > 0) {
				Vector2 lastPoint = snowTrace.get(length - 1);
				snowTraceX = lastPoint.x;
				snowTraceY = lastPoint.y;
				snowX = bob.position.x + Player.BOB_WIDTH - .1f;
				snowY = bob.position.y + 2.33f;
				// Example: anchor x 5.9 and last point x 5.0, which is below 5.1, so a point is
				// added.
				if(lastPoint.x > snowX + .8f || lastPoint.x < snowX - .8f || lastPoint.y > snowY + .2f) {
					if(snowTrace.size() < trailPoints) {
						snowTrace.add(new Vector2(snowX, snowY));
					} else {
						if(snowTrace.size() >= trailPoints) {
							rysuj = false;
							snowTrace.remove(0);							
							Vector2 snowPoint = new Vector2(snowX, snowY);
							snowTrace.add(snowPoint);
						}
					}
				} 		
				// Stops before the newest point, so only older points more than 4 above the player
				// are dropped.
				for(int i = 0; i < length - 1; i++) {
				    Vector2 point = snowTrace.get(i);
				    if(point.y > bob.position.y + 4)
				      {
				      snowTrace.remove(point);
				      length = snowTrace.size();
				      }
				    }
			}
			length = snowTrace2.size();
			if(length > 0 ) {
				Vector2 lastPoint2 = snowTrace2.get(length - 1);
				snowTraceX = lastPoint2.x;
				snowTraceY = lastPoint2.y;
				snowX = bob.position.x + Player.BOB_WIDTH - 0.9f;
				snowY = bob.position.y + 2.33f;
				if(lastPoint2.x > snowX + .8f || lastPoint2.x < snowX - .8f || lastPoint2.y > snowY + .2f) {
					if(snowTrace2.size() < 6) {
						snowTrace2.add(new Vector2(snowX, snowY));
					} else {
						if(snowTrace2.size() >= 6) {
							rysuj = false;
							snowTrace2.remove(0);							
							Vector2 snowPoint = new Vector2(snowX, snowY);
							snowTrace2.add(snowPoint);
						}
					}
				} 		
				for(int i = 0; i < length - 1; i++) {
					Vector2 point = snowTrace2.get(i);
				    if(point.y > bob.position.y + 4)
				      {
				    	  snowTrace2.remove(point);
				      length = snowTrace2.size();
				      }
			    }
			}
		}
	}
	private void updateBob(float deltaTime, float accelX) {

		// hitPlatform is called once the player is at or below y 0.5 unless its state is 2;
		// sideways speed is set only in those states.
		if (this.bob.state != 2 && this.bob.position.y <= 0.5f)
			this.bob.hitPlatform();
			if (this.bob.state != 2) {
			// Steering uses half of BOB_MOVE_VELOCITY; DIRECTION_DOWN stops sideways motion.
			if(direction == DIRECTION_DOWN) 
				bob.velocity.x = 0;
			 else if(direction == DIRECTION_LEFT) 
				 bob.velocity.x = -0.5f * Player.BOB_MOVE_VELOCITY;
			
			 else if(direction == DIRECTION_RIGHT)
				 bob.velocity.x = Player.BOB_MOVE_VELOCITY * 0.5f;
			}
		
			bob.update(deltaTime);		
		    // Example: at tloi 0 the threshold is -3.4; once passed, tloi is 1 and the next
		    // threshold is -18.4.
		    if(bob.position.y < -tloi * 15 - 3.4f){
		    	tloi++;
		    }
			// Example: at level 1 the threshold is -603; below it level becomes 2 and the next
			// threshold is -1206.
			if(bob.position.y < -level * 603) {  //poziom level
				level++;
			}	
		heightSoFar = bob.position.y - 3.0f;
		score2 = -(int) Math.round(heightSoFar * 1.85);
		// With level 1 this is y between -602 and -600, passed before level rises; night is not
		// cleared here.
		if(bob.position.y < level * -600 && bob.position.y > level * -602) {
			night = true;
		}
	}
	private void updateCars(float deltaTime) {
		length = cars.size();
		for (int i = 0; i < length; i++) {
			Car3 car = cars.get(i);
			car.update(deltaTime);
			// A car becomes visible once it is less than 15 units below the player and stays so.
			if(car.position.y + 15 > bob.position.y) {
				car.visible = true;
			}
			// Cars are recycled rather than removed, so the car count stays fixed. Each recycled
			// car moves to 24 units below the player with a new type and x, and its hit flag is
			// cleared.
			if (car.position.y > bob.position.y + 8) {				
					// generateX runs first because it may also place an item at the same base y
					// the car gets.
					xPos = generateX();
					spawnY = generateY();
			car.set_cartype(Car3.numToType(rand.nextInt(16) + 1));
			// Bounds and position move together so collisions use the new spot.
			car.boundscar.setX(xPos);
			car.boundscar.setY(spawnY);
			car.position.set(xPos, spawnY);	
						
			// Clearing the flag lets a recycled car cost a life again.
			car.hitted = false;	
			  length = cars.size();			  
			  }
		}
	}

	private void updateCandys(float deltaTime) {
		length = candys.size();
		for (int i = 0; i < length; i++) {
			Candy candy = candys.get(i);
			candy.update(deltaTime);
			// Check if item is out of bounds
			if (candy.position.y > bob.position.y + 8) {
				candys.remove(candy);
				length = candys.size();
			}
		}
		
		// Coins also leave once more than 8 above the player, walked backward like lifes2.
		length = coins.size();
		if(length != 0) {
			for (int i = length - 1; i >= 0; i--) {
				Coin coin = coins.get(i);			
				coin.update(deltaTime);
				// Check if item is out of bounds
				if (coin.position.y > bob.position.y + 8) {
					coins.remove(coin);
					length = coins.size();
					continue;
				}
			}
		}
	}

	private void checkCollisions() {
		// Car hits are checked before pickups, so a coin taken this frame does not block this
		// frame's crash.
		checkCarCollisions();
		checkItemCollisions();
	}

	private void checkCarCollisions() {
		if (this.bob.velocity.y > 0 || flight)
			return;
		length = cars.size();
		for (int i = 0; i < length; i++) {
			Car3 car = cars.get(i);					
			// Only cars not yet hit, and lying less than 2 units below the player, can cost a
			// life.
			if((this.bob.position.y > (car.position.y - 2))&&(!car.hitted))
				if(OverlapTester.overlapRectangles(bob.bounds, car.boundscar))
				{
					this.bob.hitPlatform();
					chmura = true;
					car.hitted = true;					
					hit = true;															
					// This relies on lifes being non-empty. Losing the last life sets game over,
					// and the break limits damage to one car per update.
					lifeCount = lifes.size() - 1;					
					// Takes the last life in the row, the one drawn farthest right.
					Life life = lifes.get(lifeCount);
					lifes.remove(life);
					if(lifes.size() == 0)
						state = WORLD_STATE_GAME_OVER;							
					listener.hit();						
					break;					
				}
		}				
	}

	private void checkItemCollisions() {
		length = candys.size();
		for (int i = 0; i < length; i++) {
			Candy candy = candys.get(i);
			if (OverlapTester.overlapRectangles(bob.bounds, candy.boundscandy)) {				
				candys.remove(candy);
				length = candys.size();
				listener.candy();
				coinscore++;
				
				 // The burst is placed near the candy, started, and tracked in effects until it
				 // completes.
				 PooledEffect newEffect = effectPool.obtain();
	              newEffect.setPosition(candy.position.x + Player.BOB_R_WIDTH/2, candy.position.y + Player.BOB_R_HEIGHT/4);
	              newEffect.start();
	              effects.add(newEffect);
					
			}
		}
		length = lifes2.size();
		if(length != 0) {
			for (int i = 0; i < length; i++) {
					Life live = lifes2.get(i);			
					if (OverlapTester.overlapRectangles(bob.bounds, live.boundscandy)) {
					listener.coin();
					lifeCount = lifes.size();					
					// x 0.1 plus the current count continues the row, e.g. with 2 lives the new
					// one sits at 2.1.
					Life life = new Life(0.1f +lifeCount, 3.5f);
					lifes.add(life);										
					lifes2.remove(live);
					length = lifes2.size();		
					}				
			}
		}
		length = coins.size();
		if(length != 0) {
			for (int i = 0; i < length; i++) {
				Coin coin = coins.get(i);			
				if (OverlapTester.overlapRectangles(bob.bounds, coin.boundscandy)) {
				listener.jet();
				// Picking up a coin starts flight, which turns off car collisions in
				// checkCarCollisions.
				newFlight = true;
				flight = true;
				coins.remove(coin);
				length = coins.size();				
				}				
		   }
		}
		if (this.bob.velocity.y > 0) {
			return;
		}
			
		
	}

	/**
	 * Sets game over once the player is below y -15.
	 */
	private void checkGameOver() {
		if (this.bob.position.y < -15)			
			this.state = WORLD_STATE_GAME_OVER;
	}
	public void removeEndedParticles() {

        numParticles = effects.size;
        // After removeIndex, i and the count step back so the element shifted into slot i is
        // checked next; e.g. with [A done, B], A is freed and B, now at 0, is tested.
        for (int i = 0; i < numParticles; i++) {
            final PooledEffect effect = effects.get(i);
            if (effect.isComplete()) {
                 effectPool.free(effect);
                 effects.removeIndex(i);
                 i--;
                 numParticles--;
            }
        }
   }
}
