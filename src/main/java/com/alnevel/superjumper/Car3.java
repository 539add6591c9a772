/*
 * A road car sized by its colour or model type. The constructor copies that type's size into the
 * shared static CAR_WIDTH and CAR_HEIGHT, so after any construction they hold the size of the last
 * car built. The constructor then rebuilds the car's bounds and boundscar from that size.
 * numToType turns a number from 1 to 17 into a type for that constructor. update moves the car by
 * its velocity and re-centres boundscar on the new position.
 */
package com.alnevel.superjumper;

public class Car3 extends DynamicGameObject {

	/**
	 * Each constructor overwrites these with the built type's size; these starting values only
	 * reach the rectangles of the very first car's super call.
	 */
	public static float CAR_WIDTH = 1.09F;
	public static float CAR_HEIGHT = 1.97F;

	
	/**
	 * Width and height pairs for each type; the constructor's switch copies the matching pair,
	 * e.g. BLACK gives 1.16 by 2.35.
	 */
	public static float CAR_WIDTH_BLACK= 1.16F;
	public static float CAR_HEIGHT_BLACK= 2.35F;
	public static float CAR_WIDTH_BLUE = 1.18F;
	public static float CAR_HEIGHT_BLUE = 1.97F;
	public static float CAR_WIDTH_BRONZ = 1.24F;
	public static float CAR_HEIGHT_BRONZ = 2.46F;
	public static float CAR_WIDTH_BRONZ2 =1.2F ;
	public static float CAR_HEIGHT_BRONZ2= 2.71F;
	public static float CAR_WIDTH_DARKBLUE = 1.25F;
	public static float CAR_HEIGHT_DARKBLUE = 2.36F;
	public static float CAR_WIDTH_PURPLE = 1.18F;
	public static float CAR_HEIGHT_PURPLE = 2.03F;
	public static float CAR_WIDTH_RED = 1.14F;
	public static float CAR_HEIGHT_RED = 2.31F;
	public static float CAR_WIDTH_RED2 = 1.11F;
	public static float CAR_HEIGHT_RED2 = 1.95F;
	public static float CAR_WIDTH_TRUCK = 1.2F;
	public static float CAR_HEIGHT_TRUCK = 2.2F;
	
	
	
	/**
	 * Sizes for the types that numToType numbers 10 to 17.
	 */
	public static float CAR_WIDTH_BLACK2 = 1.22F;
	public static float CAR_HEIGHT_BLACK2 = 2.45F;
	public static float CAR_WIDTH_BLUE2 = 1.22F;
	public static float CAR_HEIGHT_BLUE2 = 2.5F;
	public static float CAR_WIDTH_PURPLE2 = 1.14F;
	public static float CAR_HEIGHT_PURPLE2 = 2.5F;
	public static float CAR_WIDTH_YEL = 1.14F;
	public static float CAR_HEIGHT_YEL = 2.26F;
	public static float CAR_WIDTH_TRUCKR = 1.31F;
	public static float CAR_HEIGHT_TRUCKR = 2.48F;
	public static float CAR_WIDTH_GOLD = 1.13F;
	public static float CAR_HEIGHT_GOLD = 2.55F;
	public static float CAR_WIDTH_GR = 1.18F;
	public static float CAR_HEIGHT_GR = 2.12F;
	public static float CAR_WIDTH_YEL2 = 1.14F;
	public static float CAR_HEIGHT_YEL2 = 2.18F;




	/**
	 * The setters change the shared size until the next construction sets it from that car's type.
	 * Rectangles of existing cars keep the values copied when they were built.
	 */
	public static float getCAR_WIDTH() {
		return CAR_WIDTH;
	}

	public static void setCAR_WIDTH(float cAR_WIDTH) {
		CAR_WIDTH = cAR_WIDTH;
	}

	public static float getCAR_HEIGHT() {
		return CAR_HEIGHT;
	}

	public static void setCAR_HEIGHT(float cAR_HEIGHT) {
		CAR_HEIGHT = cAR_HEIGHT;
	}

	public int m;
	
	
	public boolean hitted = false;
	
	public boolean visible = true;
	

	/**
	 * Declaration order matches numToType: each constant's ordinal plus one is its number, e.g.
	 * TRUCK is ordinal 8 and number 9.
	 */
	public enum CarType {
		BLACK, 
		BLUE,
		BRONZ,
		BRONZ2, 
		DARKBLUE,
		PURPLE,
		RED,
		RED2,
		TRUCK,
		BLACK2, 
		BLUE2,
		PURPLE2,
		YEL,
		TRUCKR,
		GOLD,
		GR,
		YEL2

	}

	public CarType _cartype;
	/**
	 * Starts at 0 in the constructor and grows by each update's deltaTime.
	 */
	float stateTime;

	public Car3(float x, float y,CarType _cartype) {

		// super runs before the switch, so it builds the rectangles with the static size left by
		// the previous construction. bounds and boundscar, the ones a car uses, are set again from
		// this type's size after the switch.
		super(x, y, CAR_WIDTH, CAR_HEIGHT);
		
		 this._cartype = _cartype;
			// the chosen type's size applies to the static car size
			switch (_cartype) {

			case BLACK:
				CAR_WIDTH = CAR_WIDTH_BLACK;
				CAR_HEIGHT = CAR_HEIGHT_BLACK;
				break;
			case BLUE:
				CAR_WIDTH = CAR_WIDTH_BLUE;
				CAR_HEIGHT = CAR_HEIGHT_BLUE;
				break;
			case BRONZ:
				CAR_WIDTH = CAR_WIDTH_BRONZ;
				CAR_HEIGHT = CAR_HEIGHT_BRONZ;
				break;
			case BRONZ2:
				CAR_WIDTH = CAR_WIDTH_BRONZ2;
				CAR_HEIGHT = CAR_HEIGHT_BRONZ2;
				break;
			case DARKBLUE:
				CAR_WIDTH = CAR_WIDTH_DARKBLUE;
				CAR_HEIGHT = CAR_HEIGHT_DARKBLUE;
				break;
			case PURPLE:
				CAR_WIDTH = CAR_WIDTH_PURPLE;
				CAR_HEIGHT = CAR_HEIGHT_PURPLE;
				break;
			case RED:
				CAR_WIDTH = CAR_WIDTH_RED;
				CAR_HEIGHT = CAR_HEIGHT_RED;
				break;
			case RED2:
				CAR_WIDTH = CAR_WIDTH_RED2;
				CAR_HEIGHT = CAR_HEIGHT_RED2;
				break;
			case TRUCK:
				CAR_WIDTH = CAR_WIDTH_TRUCK;
				CAR_HEIGHT = CAR_HEIGHT_TRUCK;
				break;
			case BLACK2:
				CAR_WIDTH = CAR_WIDTH_BLACK2;
				CAR_HEIGHT = CAR_HEIGHT_BLACK2;
				break;
			case BLUE2:
				CAR_WIDTH = CAR_WIDTH_BLUE2;
				CAR_HEIGHT = CAR_HEIGHT_BLUE2;
				break;
			case PURPLE2:
				CAR_WIDTH = CAR_WIDTH_PURPLE2;
				CAR_HEIGHT = CAR_HEIGHT_PURPLE2;
				break;
			case YEL:
				CAR_WIDTH = CAR_WIDTH_YEL;
				CAR_HEIGHT = CAR_HEIGHT_YEL;
				break;
			case TRUCKR:
				CAR_WIDTH = CAR_WIDTH_TRUCKR;
				CAR_HEIGHT = CAR_HEIGHT_TRUCKR;
				break;
			case GOLD:
				CAR_WIDTH = CAR_WIDTH_GOLD;
				CAR_HEIGHT = CAR_HEIGHT_GOLD;
				break;
			case GR:
				CAR_WIDTH = CAR_WIDTH_GR;
				CAR_HEIGHT = CAR_HEIGHT_GR;
				break;	
			case YEL2:
				CAR_WIDTH = CAR_WIDTH_YEL2;
				CAR_HEIGHT = CAR_HEIGHT_YEL2;
				break;	
			// Every current constant has a case; a constant added without one would keep the
			// static size from the previous car.
			default:
				break;
			}
			// The rectangle is centred on (x, y): a BLACK car at (5, 10) gets corner (4.42, 8.825)
			// and size 1.16 by 2.35.
			bounds.set(x - CAR_WIDTH / 2, y - CAR_HEIGHT / 2, CAR_WIDTH, CAR_HEIGHT);
			// boundscar starts as a copy of bounds; update later moves only boundscar.
			boundscar.set(bounds);
			this.stateTime = 0;
		
		
	}
	
	/**
	 * Any number outside 1 to 17, including 0 and negatives, gives BLACK, the same as 1.
	 */
	static public CarType numToType(int x){
		
		CarType _cartype ; 
		
		switch (x) {
		
		case 1: 
			_cartype=CarType.BLACK;
			break;
		case 2:
			_cartype=CarType.BLUE;
			break;
		case 3:
			_cartype=CarType.BRONZ;
			break;
		case 4:
			_cartype=CarType.BRONZ2;
			break;
		case  5:
			_cartype= CarType.DARKBLUE;
			break;
		case 6: 
			_cartype=CarType.PURPLE;
			break;
		case 7: 
			_cartype=CarType.RED;
			break;
		case 8: 
			_cartype=CarType.RED2;
			break;
		case 9: 
			_cartype=CarType.TRUCK;
			break;
			
		case 10: 
			_cartype=CarType.BLACK2;
			break;
		case 11:
			_cartype=CarType.BLUE2;
			break;
		case 12:
			_cartype=CarType.PURPLE2;
			break;
		case 13:
			_cartype=CarType.YEL;
			break;
		case 14:
			_cartype=CarType.TRUCKR;
			break;
		case 15:
			_cartype=CarType.GOLD;
			break;
		case 16:
			_cartype=CarType.GR;
			break;
		case 17:
			_cartype=CarType.YEL2;
			break;
			
		default :_cartype=CarType.BLACK;  
			
		
		}
		return _cartype;
	}

	public void update(float deltaTime) {

		this.stateTime += deltaTime;

		// The position moves by velocity times elapsed time, e.g. velocity (0, -4) over 0.5 moves
		// it 2 units down.
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);

		// The new corner uses boundscar's own width and height, so later constructions that change
		// CAR_WIDTH never resize an existing car; bounds is not moved and keeps its construction
		// place.
		boundscar.x = position.x - boundscar.width / 2;
		boundscar.y = position.y - boundscar.height / 2;

	}

	/**
	 * @return the _cartype
	 */
	public CarType get_cartype() {
		return _cartype;
	}

	/**
	 * @param _cartype
	 *            the _cartype to set
	 */
	public void set_cartype(CarType _cartype) {
		// Only the stored type changes; the size and rectangles stay as they were built.
		this._cartype = _cartype;
	}

}
