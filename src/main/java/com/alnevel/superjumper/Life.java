package com.alnevel.superjumper;

/**
 * A pickup with a fixed 0.73 x 0.61 box. stateTime only grows and is never reset here.
 */
public class Life extends GameObject {
    //wielkosc prostokata zawierajacego obiekt
    public static float LIFE_WIDTH = 0.73f;
    public static float LIFE_HEIGHT = 0.61f;
    //zmienna potrzebna do wyliczenia aktualnej klatki
    float stateTime = 0;
    public static final int COIN_SCORE = 100;

    //konstruktor
    public Life(float x, float y) {
        super(x, y, LIFE_WIDTH, LIFE_HEIGHT);
    }

    public void update(float deltaTime) {
        //dodanie deltaTime potrzebne do obliczenia klatki animacji
        stateTime += deltaTime;
    }
}
