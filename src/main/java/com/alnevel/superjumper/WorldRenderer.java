/*
 * Draws one frame of a vertically scrolling street scene through a shared SpriteBatch: a camera
 * that follows bob's height, road tiles, trails, cars, items, particle effects, a crash sprite, a
 * timed night overlay with headlights, and life icons, layered in that order by render. The draw
 * methods read positions and flags from World1 and write some back, clearing chmura after a crash,
 * ending night after its fade-out and ending flight after 500 frames. Fields such as _img,
 * lightImage, the sizes and the ray positions carry values between methods within a frame, so
 * renderObjects must run before rendernight. Effects are timed in rendered frames, not seconds, by
 * ticker2, ticker3 and ticker4.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;

import java.util.List;

public class WorldRenderer {

    /**
     * The view is 10 world units wide and 15 tall, so four road tiles 3.75 high fill one 15-unit
     * section.
     */
    static final float FRUSTUM_WIDTH = 10;
    static final float FRUSTUM_HEIGHT = 15;

    World1 world;
    OrthographicCamera cam;
    ShapeRenderer debugRenderer2;

    private boolean first;

    /**
     * Batch alpha saved before a faded draw and put back right after, so later draws in the same
     * batch keep their normal alpha.
     */
    float oldAlpha;

    /**
     * Frames since the current flight began; cleared when a flight starts or ends.
     */
    public int ticker4;
    float deltaX;
    float deltaY;
    /**
     * scale is the night fade-in level in percent, from 0 up to 60; rendersnow also overwrites it
     * with a per-flake alpha factor.
     */
    float scale;
    /**
     * scale2 is the night fade-out level in percent, counting down from 60 to 0.
     */
    float scale2;
    float side;
    float angle;

    float endX;
    float endY;
    TextureRegion shadowImage, lightImage, background;
    TextureRegion _img, carLightImage;
    float bobHeight, bobWidth, carHeight, carWidth;
    /**
     * Positions of bob's two light rays, computed by renderBob from his position and drawn later
     * in rendernight.
     */
    float rightRayX, leftRayX, rayY;
    public List<Vector2> snowTrace;

    /**
     * ticker counts render calls, ticker2 counts crash frames and ticker3 counts frames since
     * night began.
     */
    int ticker = 0;
    int ticker2 = 0;
    int ticker3 = 0;

    /**
     * Scratch counts reused by the drawing loops.
     */
    int numParticles;
    int len;
    /**
     * Static, so every instance draws with whichever batch the latest constructor received.
     */
    static SpriteBatch batch;
    World worldbox2d;


    /**
     * Centres the camera at (5, 7.5), so the view starts at x 0 to 10 and y 0 to 15; scale2 starts
     * at 60, ready for the first fade-out.
     */
    public WorldRenderer(SpriteBatch batch, World1 world) {
        this.world = world;
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
        this.batch = batch;
        scale2 = 60;
    }



    public void render () {
        ticker++;
        // Only y follows bob and x stays at 5. With the centre 4.2 below bob, he sits 3.3 units
        // below the top edge of the 15-unit view.
        cam.position.y = world.bob.position.y - 4.2f;

        cam.update();

        // The projection is set once per frame, and every begin/end pair in the methods below uses
        // it.
        batch.setProjectionMatrix(cam.combined);


        // Each of these methods begins and ends the batch itself, and the call order is the layer
        // order: later calls draw on top.
        renderBackground();
        renderObjects();
        renderCrash();
        rendernight();
        renderlife();

    }

    public void renderBackground() {
        batch.enableBlending();
        batch.begin();
        float descent = world.tloi;
        // Sections sit at y = -15 * tloi. With tloi 2 the current section spans -30 to -15 and the
        // one below spans -45 to -30; no tiles are drawn once bob is at or below -37.5.
        float offset = world.bob.position.y;


        // street tiles of the current section and of the one below, each drawn only when in view
        if (descent*(-15)-7.5f < offset) {
            // Each tile is tested by its bottom-left and top-left corners. That is enough because
            // a 3.75-high tile is shorter than the 15-high view, so it cannot cover the view with
            // both corners outside.
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15), 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+3.75f, 0)))
            {
                batch.draw(Assets.ulica4, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15),FRUSTUM_WIDTH, 3.75f);
            }
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+3.75f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+3.75f+3.75f, 0)))
            {
                batch.draw(Assets.ulica3, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+3.75f,FRUSTUM_WIDTH, 3.75f);
            }
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+7.5f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+7.5f+3.75f, 0)))
            {
                batch.draw(Assets.ulica2, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+7.5f,FRUSTUM_WIDTH, 3.75f);
            }
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+11.25f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+11.25f+3.75f, 0)))
            {
                batch.draw(Assets.ulica1, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)+11.25f,FRUSTUM_WIDTH, 3.75f);
            }
            // The lower section repeats the same four tiles 15 units further down, with ulica4 at
            // its bottom.
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+3.75f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15, 0)))
            {
                batch.draw(Assets.ulica4, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15,FRUSTUM_WIDTH, 3.75f);
            }
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+3.75f+3.75f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+3.75f, 0)))
            {
                batch.draw(Assets.ulica3, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+3.75f,FRUSTUM_WIDTH, 3.75f);
            }
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+7.5f+3.75f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+7.5f, 0)))
            {
                batch.draw(Assets.ulica2, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+7.5f,FRUSTUM_WIDTH, 3.75f);
            }
            if(cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+11.25f+3.75f, 0))||
               cam.frustum.pointInFrustum(new Vector3(cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+11.25f, 0)))
            {
                batch.draw(Assets.ulica1, cam.position.x - (FRUSTUM_WIDTH / 2), descent*(-15)-15+11.25f,FRUSTUM_WIDTH, 3.75f);
            }

        }

        batch.end();

    }

    /**
     * Runs only while world.night is set. Night frames 1 to 1000 fade the overlay in, and the
     * frames after that fade it out and then end night. Bob's and the cars' lights are drawn after
     * the overlay on every night frame.
     */
    public void rendernight() {
        if (world.night) {
            ticker3++;
            // ticker3 passes 1000 on night frame 1001, and the fade-out starts there.
            if (ticker3 > 1000) {
                // fade the night overlay out
                batch.begin();

                // Changes to the color object taken from the batch apply only once passed to
                // setColor, and they then tint every later draw, which is why the old alpha is
                // restored below.
                Color color = batch.getColor();
                oldAlpha = color.a;
                // The first fade-out frame draws at alpha 0.59. scale2 reaches 0 on the 60th
                // fade-out frame, which is night frame 1060.
                scale2 -= 1;
                color.a = scale2 / 100;
                batch.setColor(color);

                // The overlay covers the whole view, with its corner at the camera centre minus
                // half the frustum size.
                batch.draw(Assets.line2, cam.position.x - (FRUSTUM_WIDTH / 2), cam.position.y - (FRUSTUM_HEIGHT / 2), FRUSTUM_WIDTH, FRUSTUM_HEIGHT);

                color.a = oldAlpha;
                batch.setColor(color);
                batch.end();
                // Resetting both levels and the counter lets the next night start with a fresh
                // 60-frame fade-in and fade-out.
                if (scale2 / 100 <= 0) {
                    world.night = false;
                    ticker3 = 0;
                    scale2 = 60;
                    scale = 0;
                }
            }
        else
        {
            // fade the night overlay in, up to 60% alpha
            batch.begin();


            Color color = batch.getColor();
            oldAlpha = color.a;
            // scale grows by one per frame. On frame 61 it would be 61 (0.61 > 0.6), so it is held
            // at 60 and alpha stays at 0.6 until the fade-out.
            scale = scale + 1;
            if(scale/100>0.6){
                scale=60;
            }

            color.a = scale/100;

            batch.setColor(color);
            batch.draw(Assets.line2, cam.position.x - (FRUSTUM_WIDTH / 2), cam.position.y - (FRUSTUM_HEIGHT / 2), FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
            color.a = oldAlpha;
            batch.setColor(color);


        batch.end();
        }

        // These lights are drawn after the overlay, so they show undimmed on top of it.
        batch.begin();
            // During flight, renderBob draws the car lights instead, inside its own flight branch.
            if (world.flight == false) {
                renderlights();
            }
            // lightImage, bobWidth, bobHeight and the ray positions are set by renderBob, so this
            // must run after renderObjects in the same frame. The negative width mirrors the
            // sprite, extending it left from bob.x + BOB_R_WIDTH.
            batch.draw(lightImage, world.bob.position.x + Player.BOB_R_WIDTH, world.bob.position.y,- bobWidth, bobHeight);



            // Bob's two rays use the offsets renderBob chose for his car type and the same 0.98 by
            // 1.03 size as the car rays.
            batch.draw(Assets.rayt, leftRayX, rayY, 0.98f, 1.03f);
            batch.draw(Assets.rayt, rightRayX, rayY, 0.98f, 1.03f);

        batch.end();
        }
    }

    /**
     * The caller must have begun the batch. The sizes per type match renderCars so each light
     * image lines up with its car; the default has zero size and draws nothing visible.
     */
    public void renderlights() {

        // The caller has already begun the batch. carLightImage, carWidth and carHeight are
        // overwritten for each visible car, and only cars with visible set are drawn.
        len = world.cars.size();
        for (int i = 0; i < len; i++) {

            Car3 car = world.cars.get(i);
            if (car.visible) {
                switch (car.get_cartype()) {
                    case BLACK:
                        carLightImage = Assets.blackl;
                        carWidth = 1.31f;
                        carHeight = 2.54f;
                        break;
                    case BLUE:
                        carLightImage = Assets.bluel;
                        carWidth = 1.31f;
                        carHeight = 2.17f;
                        break;
                    case BRONZ:
                        carLightImage = Assets.bronzl;
                        carWidth = 1.38f;
                        carHeight = 2.7f;
                        break;
                    case BRONZ2:
                        carLightImage = Assets.bronz2l;
                        carWidth = 1.27f;
                        carHeight = 3.01f;
                        break;
                    case DARKBLUE:
                        carLightImage = Assets.darkbluel;
                        carWidth = 1.44f;
                        carHeight = 2.64f;
                        break;
                    case PURPLE:
                        carLightImage = Assets.purplel;
                        carWidth = 1.37f;
                        carHeight = 2.23f;
                        break;
                    case RED:
                        carLightImage = Assets.redl;
                        carWidth = 1.31f;
                        carHeight = 2.56f;
                        break;
                    case RED2:
                        carLightImage = Assets.red2l;
                        carWidth = 1.33f;
                        carHeight = 2.15f;
                        break;
                    case TRUCK:
                        carLightImage = Assets.truckl;
                        carWidth = 1.38f;
                        carHeight = 2.35f;
                        break;
                    case BLACK2:
                        carLightImage = Assets.black2l;
                        carWidth = 1.42f;
                        carHeight = 2.62f;
                        break;
                    case BLUE2:
                        carLightImage = Assets.blue2l;
                        carWidth = 1.31f;
                        carHeight = 2.73f;
                        break;
                    case PURPLE2:
                        carLightImage = Assets.purple2l;
                        carWidth = 1.24f;
                        carHeight = 2.65f;
                        break;
                    case YEL:
                        carLightImage = Assets.yell;
                        carWidth = 1.42f;
                        carHeight = 2.37f;
                        break;
                    case TRUCKR:
                        carLightImage = Assets.truckrl;
                        carWidth = 1.57f;
                        carHeight = 2.57f;
                        break;
                    case GOLD:
                        carLightImage = Assets.goldl;
                        carWidth = 1.4f;
                        carHeight = 2.71f;
                        break;
                    case GR:
                        carLightImage = Assets.grl;
                        carWidth = 1.37f;
                        carHeight = 2.35f;
                        break;
                    case YEL2:
                        carLightImage = Assets.yel2l;
                        carWidth = 1.29f;
                        carHeight = 2.32f;
                        break;
                    default:
                        carLightImage = Assets.blackl;
                        carWidth = 0f;
                        carHeight = 0f;
                        break;
                }
                //draw the car's lights

                batch.draw(carLightImage, car.position.x, car.position.y, carWidth, carHeight);


                //draw the light rays

                batch.draw(Assets.ray, car.position.x - 0.26f, car.position.y -0.68f, 0.98f, 1.03f);
                // The ray offsets of -0.26 and +0.64 in x and 0.68 below the car match those
                // renderBob uses for the ORANGE type.
                batch.draw(Assets.ray, car.position.x + 0.64f, car.position.y -0.68f, 0.98f, 1.03f);
            }}
    }

    /**
     * Draws the crash sprite while world.chmura is set and clears the flag itself once the frame
     * count runs out.
     */
    public void renderCrash() {
        if (world.chmura) {
            ticker2++;
            batch.begin();
            // The sprite is 3.87 by 2.69, and subtracting half of each size centres it on (bob.x +
            // 0.685, bob.y + 1.215).
            batch.draw(Assets.crashr, world.bob.position.x + 0.685f-1.935f, world.bob.position.y + 1.215f-1.345f, 3.87f, 2.69f);
            batch.end();
            // ticker2 reaches 16 on the 16th crash frame, so the sprite shows for 16 frames before
            // chmura is cleared.
            if (ticker2 > 15) {
                world.chmura=false;
                ticker2=0;
            }
        }
        }





    /**
     * Trails are drawn first so they lie under everything else. On the ground bob is drawn before
     * the cars, so cars cover him. In flight he is drawn after cars and items, so he covers them.
     */
    public void renderObjects () {
        batch.enableBlending();
        batch.begin();
        renderTrails();
        if(world.flight==false) {
            renderBob();
            renderCars();
            renderItems();
            renderHit();
        }
        else
        {
            renderCars();
            renderItems();
            renderBob();
            renderHit();
        }

        batch.end();

    }

    /**
     * Both traces are drawn as chains of line strips joining consecutive points.
     */
    private void renderTrails() {

        len = world.snowTrace.size();
        if(len!=0) {


            // A trace of n points gives n-1 segments, so a single point draws nothing.
            for (int i = 0; i < len - 1; i++) {

                Vector2 temp = world.snowTrace.get(i);
                Vector2 temp2 = world.snowTrace.get(i+1);
                endX = temp2.x;
                endY = temp2.y;


                //render first trail
                drawLine2(temp.x, temp.y, endX, endY);

                }
            }
        // The second trace is drawn the same way as the first.
        len = world.snowTrace2.size();
        if (len != 0) {
            for (int i = 0; i < len - 1; i++) {
                Vector2 temp = world.snowTrace2.get(i);
                Vector2 temp2 = world.snowTrace2.get(i + 1);
                endX = temp2.x;
                endY = temp2.y;


                //render second trail
                drawLine2(temp.x, temp.y, endX, endY);
            }

        }

    }

    /**
     * Draws one strip 0.15 high whose length is the distance between the two points. It is placed
     * at their midpoint and turned to the segment's angle.
     */
    public void drawLine2(float x, float y, float endX, float endY) {
        double dist = getDistance(x, y, endX, endY);
        // The arguments are reversed, so angle points from the end back to the start. That is 180
        // degrees off the start-to-end direction, but the strip still lies along the same line.
        angle = getAngle(endX,endY,x,y);

        // The draw call below passes its own origin, size and rotation. From this sprite state,
        // only getWidth and getHeight feed the position.
        Assets.sl.setSize((float) dist, 0.3f);
        Assets.sl.setOrigin((float)dist/2,0.15f);
        Assets.sl.setRotation(angle);



        // Start from the start point, less half the length and half of 0.3.
        float lx = x-Assets.sl.getWidth()/2;
        float ly = y-Assets.sl.getHeight()/2;

        // Stepping half the length against the angle's direction moves lx to the midpoint's x
        // minus half the length. For start (0,0) and end (0,2), the angle is -90 and dist is 2,
        // giving the corner (-1, 0.85).
        lx = (float) (lx+-Math.cos(Math.toRadians(angle)) * (dist/2));
        ly = (float) (ly+-Math.sin(Math.toRadians(angle)) * (dist/2));

        // The strip rotates about (dist/2, 0) from its corner. In the example above that pivot is
        // (0, 0.85).
        batch.draw(Assets.sl,  lx,  ly, (float) dist/2,0, (float) dist, 0.15f, 1.0f, 1.0f, angle);

    }

    /**
     * Plain Euclidean distance; the two differences are also left in deltaX and deltaY.
     */
    public double getDistance(float x1, float y1, float x2, float y2){
        deltaX = x1 - x2;
        deltaY = y1 - y2;
        return Math.sqrt((deltaY * deltaY) + (deltaX * deltaX));
    }

    public float getAngle(float x1, float y1, float x2, float y2){

        // Vertical segments get 90 degrees when y rises and -90 when it falls; equal points get 90.
        // Otherwise the result is in atan2's range of -180 to 180.
        if( x1 == x2) return y2 < y1 ? -90 : 90;

        double dx = x2-x1 ;
        double dy = y2-y1;

        // From (0,0) to (1,1), dy and dx are both 1, which gives 45 degrees.
        double inRads = Math.atan2(dy,dx);


        return (float) Math.toDegrees(inRads);
    }

    /**
     * Draws into the batch that renderObjects began, and sets the shared fields rendernight reads
     * later in the same frame.
     */
    private void renderBob() {

        // Each car type sets bob's body, shadow and light images plus where his two light rays
        // sit. The default zeroes the size, so bob is drawn with no area, and it keeps lightImage
        // and the ray positions from the previous frame.
        switch (world.bob.get_cartype()) {
            // For ORANGE the width is BOB_R_WIDTH, so the mirrored draw below covers exactly bob.x
            // to bob.x + BOB_R_WIDTH.
            case ORANGE:
                _img = Assets.orange;
                bobWidth = Player.BOB_R_WIDTH;
                bobHeight = Player.BOB_R_HEIGHT;
                shadowImage = Assets.shadow;
                lightImage= Assets.bllr;
                leftRayX=world.bob.position.x-0.26f;
                rightRayX=world.bob.position.x +0.64f;
                rayY=world.bob.position.y-0.68f;

                break;
            case H2:
                _img = Assets.h2;
                bobWidth = 1.42f;
                bobHeight = 2.54f;
                shadowImage = Assets.h2sh;
                lightImage= Assets.h2l;
                leftRayX=world.bob.position.x-0.22f;
                rightRayX=world.bob.position.x +0.66f;
                rayY=world.bob.position.y-0.68f;

                break;
            case H3:
                _img = Assets.h3;
                bobWidth = 1.35f;
                bobHeight = 2.54f;
                shadowImage = Assets.h3sh;
                lightImage= Assets.h3l;
                leftRayX=world.bob.position.x-0.24f;
                rightRayX=world.bob.position.x +0.62f;
                rayY=world.bob.position.y-0.80f;

                break;
            case H4:
                _img = Assets.h4;
                bobWidth = 1.37f;
                bobHeight = 2.60f;
                shadowImage = Assets.h4sh;
                lightImage= Assets.h4l;
                leftRayX=world.bob.position.x-0.24f;
                rightRayX=world.bob.position.x +0.62f;
                rayY=world.bob.position.y-0.90f;

                break;
            default:
                _img = Assets.orange;
                shadowImage = Assets.shadow;
                bobWidth = 0f;
                bobHeight = 0f;
                break;
        }

        if (world.flight) {
            ticker4++;
            // world.newFlight restarts the flight count from zero and is cleared here, so it acts
            // only once per setting.
            if (world.newFlight) {
                ticker4 = 0;
                world.newFlight=false;
            }

            // flight lasts 500 frames
            if (ticker4 < 500) {
                // The flight shadow is 3.51 by 2.73, mirrored like bob, and shifted 0.3 right and
                // 0.3 up from his anchor.
                batch.draw(shadowImage, world.bob.position.x + Player.BOB_R_WIDTH+0.3f, world.bob.position.y+0.3f,- 3.51f, 2.73f);


                // At night during flight the car lights are drawn here, between the shadow and the
                // wings, and before the overlay is laid down.
                if (world.flight && world.night) {
                    renderlights();
                }
                batch.draw(Assets.wings, world.bob.position.x + Player.BOB_R_WIDTH+0.99f, world.bob.position.y+0.24f,- 3.42f, 2.28f);


            }
            else {
                // When the count reaches 500, the listener's jet is called and flight ends with
                // rysuj set. No shadow or wings are drawn on that frame, but bob still is.
                world.listener.jet();
                ticker4 = 0;
                world.flight = false;
                world.rysuj=true;

            }
        }

        // Bob is drawn last here, over his shadow and wings. The negative width mirrors the sprite
        // leftward from bob.x + BOB_R_WIDTH.
        batch.draw(_img, world.bob.position.x + Player.BOB_R_WIDTH, world.bob.position.y,-1*bobWidth, bobHeight);

    }



    public void renderHit(){
        // Each particle effect draws its current state into the already-begun batch. When an
        // effect reports it is complete, the world is asked to remove ended effects.
        numParticles = world.effects.size;  // get the size of the particles

        for(int i = 0; i < numParticles; i++){
            world.effects.get(i).draw(batch);

            if(world.effects.get(i).isComplete()){
                world.removeEndedParticles();
            }

        }
    }

    /**
     * The sizes per type match renderlights, so each car's light image lines up with its body.
     */
    private void renderCars() {
        len = world.cars.size();

        for (int i = 0; i < len; i++) {

            Car3 car = world.cars.get(i);
            if (car.visible) {
                switch (car.get_cartype()) {
                    case BLACK:
                        _img = Assets.black;
                        carWidth = 1.31f;
                        carHeight = 2.54f;
                        break;
                    case BLUE:
                        _img = Assets.blue;
                        carWidth = 1.31f;
                        carHeight = 2.17f;
                        break;
                    case BRONZ:
                        _img = Assets.bronz;
                        carWidth = 1.38f;
                        carHeight = 2.7f;
                        break;
                    case BRONZ2:
                        _img = Assets.bronz2;
                        carWidth = 1.27f;
                        carHeight = 3.01f;
                        break;
                    case DARKBLUE:
                        _img = Assets.darkblue;
                        carWidth = 1.44f;
                        carHeight = 2.64f;
                        break;
                    case PURPLE:
                        _img = Assets.purple;
                        carWidth = 1.37f;
                        carHeight = 2.23f;
                        break;
                    case RED:
                        _img = Assets.red;
                        carWidth = 1.31f;
                        carHeight = 2.56f;
                        break;
                    case RED2:
                        _img = Assets.red2;
                        carWidth = 1.33f;
                        carHeight = 2.15f;
                        break;
                    case TRUCK:
                        _img = Assets.truck;
                        carWidth = 1.38f;
                        carHeight = 2.35f;
                        break;
                    case BLACK2:
                        _img = Assets.black2;
                        carWidth = 1.42f;
                        carHeight = 2.62f;
                        break;
                    case BLUE2:
                        _img = Assets.blue2;
                        carWidth = 1.31f;
                        carHeight = 2.73f;
                        break;
                    case PURPLE2:
                        _img = Assets.purple2;
                        carWidth = 1.24f;
                        carHeight = 2.65f;
                        break;
                    case YEL:
                        _img = Assets.yel;
                        carWidth = 1.42f;
                        carHeight = 2.37f;
                        break;
                    case TRUCKR:
                        _img = Assets.truckr;
                        carWidth = 1.57f;
                        carHeight = 2.57f;
                        break;
                    case GOLD:
                        _img = Assets.gold;
                        carWidth = 1.4f;
                        carHeight = 2.71f;
                        break;
                    case GR:
                        _img = Assets.gr;
                        carWidth = 1.37f;
                        carHeight = 2.35f;
                        break;
                    case YEL2:
                        _img = Assets.yel2;
                        carWidth = 1.29f;
                        carHeight = 2.32f;
                        break;
                    // The default leaves _img as the previous car or bob image, but with zero size
                    // it draws nothing visible.
                    default:
                        carWidth = 0f;
                        carHeight = 0f;
                        break;
                }
                batch.draw(_img, car.position.x, car.position.y, carWidth, carHeight);
            }
        }

    }

    /**
     * Draws candies, life pickups and coins at their world positions. Candies and coins use their
     * class sizes; life pickups use a fixed 0.93 by 0.66.
     */
    private void renderItems () {

        len = world.candys.size();
        for (int i = 0; i < len; i++) {
            Candy candy = world.candys.get(i);
            batch.draw(Assets.coinr, candy.position.x, candy.position.y, Candy.CANDY_WIDTH, Candy.CANDY_HEIGHT);
        }
        len = world.lifes2.size();
        for (int i = 0; i < len; i++) {
            Life life = world.lifes2.get(i);
            batch.draw(Assets.sercer, life.position.x, life.position.y, 0.93f,0.66f);
        }

        len = world.coins.size();
        for (int i = 0; i < len; i++) {
            Coin coin = world.coins.get(i);
            batch.draw(Assets.bonus2, coin.position.x, coin.position.y, Coin.COIN_WIDTH, Coin.COIN_HEIGHT);
        }
    }

    /**
     * Drawn last, over the night overlay. Each life y is offset by bob's height minus 0.94, so the
     * icons move with the camera. A life with y 0 appears 3.26 above the view centre.
     */
    private void renderlife() {
        batch.enableBlending();
        batch.begin();


        len = world.lifes.size();

        for (int i = 0; i < len; i++) {
            Life life = world.lifes.get(i);

            batch.draw(Assets.sercer, life.position.x, life.position.y+world.bob.position.y-0.94f, 0.93f,0.66f);
        }
        batch.end();
    }




/**
 * Draws each snowflake into a batch the caller has begun, offset by bob's height. Each flake gets
 * a fresh random alpha factor on every call.
 */
private void rendersnow () {
    len = world.snow.size();
    for (int i = 0; i < len; i++) {
        Snow flake = world.snow.get(i);

        Color color = batch.getColor();
        oldAlpha = color.a;
        // (int)(Math.random() * 1.5) is 0 or 1, so the factor is 0.3 or 1.3 times the batch's
        // current alpha.
        scale = (float) (0.3 + (int) (Math.random() * 1.5));
        color.a =oldAlpha*scale;
        batch.setColor(color);
        batch.draw(Assets.snow, (float) flake.px, (float) flake.py+world.bob.position.y, flake.wr, flake.hr);
        color.a = oldAlpha;
        batch.setColor(color);

    }
}

}
