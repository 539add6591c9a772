/*
 * Gathers the game's texture regions, sprites, fonts, music and sound effects into public static
 * fields, so any class can read them as Assets.name. load() fills them in one synchronous pass:
 * regions from three texture atlases (menu, game, street backgrounds), then two bitmap fonts built
 * from mipmapped PNG pages, then the looping music and the sound effects. Until load() has run
 * every field is null, so it has to be called once, with a live graphics context, before any
 * screen reads these fields. playSound and playEffect wrap playback behind the two independent
 * Settings switches.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
    /**
     * load() never assigns this manager; every asset in this class is created directly instead.
     */
    public static AssetManager assetManager;

    public static TextureRegion logo;
    public static TextureRegion platform;
    /**
     * Animation resolves to a type in this package, since no import names it; load() assigns none
     * of the Animation fields. Any field with no matching assignment in load() keeps its default
     * null.
     */
    public static Animation brakingPlatform;
    public static TextureRegion spring;
    public static TextureRegion mainMenu;
    public static TextureRegion arrow;
    public static TextureRegion arrow2;
    public static TextureRegion ster;
    public static TextureRegion cs;
    public static TextureRegion h2;
    public static TextureRegion h2l;
    public static TextureRegion h2lock;
    public static TextureRegion h3;
    public static TextureRegion h3l;
    public static TextureRegion bonus2;
    public static TextureRegion santal;
    public static TextureRegion h3lock;
    public static TextureRegion h4lock;
    public static TextureRegion h4;
    public static TextureRegion h4l;
    public static TextureRegion h2sh;
    public static TextureRegion h3sh;
    public static TextureRegion h4sh;
    public static TextureRegion cs2;
    public static TextureRegion css;
    public static TextureRegion sanatd;
    public static TextureRegion snatar;
    public static TextureRegion acc;
    public static TextureRegion unlock;
    public static TextureRegion cyc;
    public static TextureRegion line2;
    public static TextureRegion ts;
    public static TextureRegion ray;
    public static TextureRegion sercer;
    public static TextureRegion pix;
    public static TextureRegion stop;
    public static TextureRegion wings;
    public static TextureRegion black;
    public static TextureRegion pbs;
    public static TextureRegion shadow;
    public static TextureRegion retry;
    /**
     * Built in load() from the line2 region; as a Sprite it carries its own position, scale and
     * rotation.
     */
    public static Sprite sl;
    public static TextureRegion blue;
    public static TextureRegion bronz;
    public static TextureRegion bronz2;
    public static TextureRegion darkblue;
    public static TextureRegion orange;
    public static TextureRegion purple;
    public static TextureRegion red;
    public static TextureRegion red2;
    public static TextureRegion truck;
    public static TextureRegion blackl;
    public static TextureRegion bluel;
    public static TextureRegion bronzl;
    public static TextureRegion bronz2l;
    public static TextureRegion darkbluel;
    public static TextureRegion purplel;
    public static TextureRegion redl;
    public static TextureRegion red2l;
    public static TextureRegion truckl;
    public static TextureRegion black2;
    public static TextureRegion black2l;
    public static TextureRegion blue2;
    public static TextureRegion blue2l;
    public static TextureRegion gold;
    public static TextureRegion goldl;
    public static TextureRegion gr;
    public static TextureRegion grl;
    public static TextureRegion purple2;
    public static TextureRegion purple2l;
    public static TextureRegion yel;
    public static TextureRegion yell;
    public static TextureRegion truckr;
    public static TextureRegion truckrl;
    public static TextureRegion yel2;
    public static TextureRegion yel2l;
    public static TextureRegion carblue;
    public static TextureRegion carpink;
    public static TextureRegion carred;
    public static TextureRegion caryellow;
    public static TextureRegion gameOver;
    public static TextureRegion pause;
    public static TextureRegion pauseMenu;
    public static TextureRegion pasek;
    public static TextureRegion highscore;
    public static TextureRegion ulica;
    public static TextureRegion ulica1;
    public static TextureRegion ulica2;
    public static TextureRegion ulica3;
    public static TextureRegion ulica4;
    public static TextureRegion snow;
    public static TextureRegion backgroundRegion;
    public static TextureRegion backgroundRegion2;
    public static TextureRegion backgroundRegion3;
    public static TextureRegion backgroundRegion4;

    public static TextureRegion backgroundGame;

    /**
     * Game atlas loaded from data/game.pack; every region looked up from it shares its page
     * textures, so disposing the atlas also invalidates those regions.
     */
    public static TextureAtlas textureAtlas;
    
    /**
     * Menu atlas (data/menu.pack), loaded first.
     */
    public static TextureAtlas textureAtlas2;
    /**
     * Street background atlas (data/tlo.pack), loaded after the game atlas.
     */
    public static TextureAtlas textureAtlas3;
    public static TextureRegion crashr;
    public static Texture options;
    public static Texture sof;
    public static Texture crash;
    public static TextureRegion retr;
    public static Texture menu2t;
    public static Texture background;
    public static TextureRegion optionsr;
	public static Texture pb2;
	public static Texture boardt;
	public static Sprite board;
	public static Texture bl;
	public static TextureRegion bllr;
	public static TextureRegion candy;
	public static TextureRegion coinr;
	public static TextureRegion menu2tr;
	public static TextureRegion rayt;
	public static TextureRegion optionsr2;
	public static TextureRegion gearr;
	public static TextureRegion pausr;
	public static Texture coin;
	public static Texture paus;
	public static Texture ret;
	public static TextureAtlas atlas;
	public static Texture items;
	public static TextureAtlas atlas2;
	public static Animation squirrelFly;
	public static Animation anim;
	public static Animation bobJump;
	public static Animation bobFall;
	public static TextureRegion bobHit;
	public static Animation coinAnim;
	public static Texture gear;
	public static Texture pb;
	//************************** MENU ***************************************//	
	public static TextureRegion menu1;
	public static TextureRegion menu2;
	public static TextureRegion menu3;
	public static TextureRegion play2;
	public static TextureRegion play;
	public static TextureRegion loadingFrame;
	public static TextureRegion loadingBarHidden;
	public static TextureRegion screenBg;
	public static TextureRegion loadingBg;
	//************************** MENU ***************************************//
	//************************** SOUND ************************//
	public static Sound flyby;
	public static TextureRegion menu;
	public static TextureRegion soundOn;
	public static TextureRegion soundOff;
	public static TextureRegion soundon;
	public static TextureRegion soundoff;
	public static Texture son;
	public static TextureRegion sonr;
	public static TextureRegion sound;
	public static TextureRegion sofr;
	public static TextureRegion sound2;
	public static Sound clickSound;
	public static TextureRegion highScoresRegion;
	//************************** SOUND ************************//
    public static TextureRegion ready;
    /**
     * font is built from cz7 and font2 from cz8, each with a linear-filtered page texture.
     */
    public static BitmapFont font;
    public static BitmapFont font2;
    /**
     * Single looping track; load() starts it only if Settings.soundEnabled is true at that moment,
     * and nothing in this class reacts to later changes of the flag.
     */
    public static Music music;
    public static Sound hitSound;
    public static Sound coinSound;
    public static TextureRegion high;
    /**
     * load() assigns no file to jumpSound, highJumpSound or driftsound.
     */
    public static Sound jumpSound;
    public static Sound highJumpSound;
    public static Sound jet;
    public static Sound coinob;
	public static Sound driftsound;
	public static TextureRegion castle;
	public static TextureRegion tree;
	
    /**
     * Reads the file from the packaged internal assets and passes true to generate mipmaps; no
     * filter is set here, so callers wanting smooth scaling must set it on the returned texture.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file),true);
    }
    
	/**
	 * Each findRegion call returns null for a name missing from its atlas, so a misspelt name
	 * leaves that field null with no error until it is drawn. Some names are looked up in both the
	 * menu and the game atlas; because the game atlas is read second, its regions replace the
	 * earlier ones.
	 */
	public static void load() {
		textureAtlas2 = new TextureAtlas("data/menu.pack");
		// orange is looked up again from game.pack below, and that later lookup is the value that
		// stays.
		orange = textureAtlas2.findRegion("orange");
		menu2tr = textureAtlas2.findRegion("menu");
		optionsr = textureAtlas2.findRegion("options");
		optionsr2 = textureAtlas2.findRegion("options2");
		// The atlas regions graj and graj2 are stored under the names sonr and sofr.
		sonr = textureAtlas2.findRegion("graj");
		sofr = textureAtlas2.findRegion("graj2");
		backgroundRegion = textureAtlas2.findRegion("background");
		backgroundRegion2 = textureAtlas2.findRegion("background2");
		backgroundRegion3 = textureAtlas2.findRegion("background3");
		backgroundRegion4 = textureAtlas2.findRegion("background4");
		logo = textureAtlas2.findRegion("logo");
		// h2, h3 and h4 are looked up again in game.pack below, which replaces these values; the
		// three lock variants are read only from this atlas.
		h2 = textureAtlas2.findRegion("h2");
		h2lock = textureAtlas2.findRegion("h2lock");
		h3 = textureAtlas2.findRegion("h3");
		h3lock = textureAtlas2.findRegion("h3lock");
		h4 = textureAtlas2.findRegion("h4");
		h4lock = textureAtlas2.findRegion("h4lock");
		cyc = textureAtlas2.findRegion("cyc");
		ts = textureAtlas2.findRegion("ts");
		acc = textureAtlas2.findRegion("acc");
		arrow = textureAtlas2.findRegion("arrow");
		arrow2 = textureAtlas2.findRegion("arrow2");
		play = textureAtlas2.findRegion("play");
		ster = textureAtlas2.findRegion("ster");
		cs = textureAtlas2.findRegion("cs");
		css = textureAtlas2.findRegion("css");
		unlock = textureAtlas2.findRegion("unlock");
		pasek = textureAtlas2.findRegion("pasek");
		// Loading screen pieces: background, frame and the bar that is revealed as loading
		// proceeds.
		loadingBg = textureAtlas2.findRegion("loadingBg");
		loadingFrame = textureAtlas2.findRegion("loadingFrame");
		loadingBarHidden = textureAtlas2.findRegion("loadingBarHidden");

		// Game atlas: car bodies in plain and l-suffixed pairs, HUD icons, effects and the h2 to
		// h4 variants with shadow and l versions.
		textureAtlas = new TextureAtlas("data/game.pack");
		line2 = textureAtlas.findRegion("line2");
		// The atlas region live is stored in sercer.
		sercer = textureAtlas.findRegion("live");
		black = textureAtlas.findRegion("black");
		blue = textureAtlas.findRegion("blue");
		bronz = textureAtlas.findRegion("bronz");
		bronz2 = textureAtlas.findRegion("bronz2");
		darkblue = textureAtlas.findRegion("darkblue");
		orange = textureAtlas.findRegion("orange");
		purple = textureAtlas.findRegion("purple");
		red = textureAtlas.findRegion("red");
		red2 = textureAtlas.findRegion("red2");
		truck = textureAtlas.findRegion("truck");
		blackl = textureAtlas.findRegion("blackl");
		bluel = textureAtlas.findRegion("bluel");
		bronzl = textureAtlas.findRegion("bronzl");
		bronz2l = textureAtlas.findRegion("bronz2l");
		darkbluel = textureAtlas.findRegion("darkbluel");
		purplel = textureAtlas.findRegion("purplel");
		redl = textureAtlas.findRegion("redl");
		red2l = textureAtlas.findRegion("red2l");
		truckl = textureAtlas.findRegion("truckl");
		// Atlas names differ from field names here: pause to pausr, coinsbig to coinr, and backl
		// to bllr further down.
		pausr = textureAtlas.findRegion("pause");
		gearr = textureAtlas.findRegion("gear");
		coinr = textureAtlas.findRegion("coinsbig");
		crashr = textureAtlas.findRegion("crash");
		stop = textureAtlas.findRegion("stop");
		bllr = textureAtlas.findRegion("backl");
		// rayt holds the atlas region ray, while ray holds ray2; the two are easy to swap by
		// mistake.
		rayt = textureAtlas.findRegion("ray");
        ray = textureAtlas.findRegion("ray2");
		shadow = textureAtlas.findRegion("shadow");
        wings = textureAtlas.findRegion("wings");
        black2 = textureAtlas.findRegion("black2");
        black2l = textureAtlas.findRegion("black2l");
        blue2 = textureAtlas.findRegion("blue2");
        blue2l = textureAtlas.findRegion("blue2l");
        gold = textureAtlas.findRegion("gold");
        goldl = textureAtlas.findRegion("goldl");
        gr = textureAtlas.findRegion("gr");
        grl = textureAtlas.findRegion("grl");
        purple2 = textureAtlas.findRegion("purple2");
        purple2l = textureAtlas.findRegion("purple2l");
        yel = textureAtlas.findRegion("yel");
        yell = textureAtlas.findRegion("yell");
		truckr = textureAtlas.findRegion("truckr");
		truckrl = textureAtlas.findRegion("truckrl");
		yel2 = textureAtlas.findRegion("yel2");
		yel2l = textureAtlas.findRegion("yel2l");
        // These replace the h2, h3 and h4 regions taken from menu.pack above.
        h2  = textureAtlas.findRegion("h2");
        h2sh = textureAtlas.findRegion("h2sh");
        h2l  = textureAtlas.findRegion("h2l");
        h3 = textureAtlas.findRegion("h3");
        h3sh  = textureAtlas.findRegion("h3sh");
        h3l  = textureAtlas.findRegion("h3l");
        h4 = textureAtlas.findRegion("h4");
        h4sh  = textureAtlas.findRegion("h4sh");
        h4l  = textureAtlas.findRegion("h4l");
        bonus2 = textureAtlas.findRegion("bonus2");
        // cs2 is the game.pack region named cs, kept apart from cs, which came from menu.pack.
        cs2 = textureAtlas.findRegion("cs");
        // Must come after the line2 lookup, since the Sprite is built from that region.
        sl = new Sprite(line2);

		// Street backgrounds tlo3 to tlo6 fill ulica1 to ulica4; the plain ulica field gets
		// nothing.
		textureAtlas3 = new TextureAtlas("data/tlo.pack");
		ulica1 = textureAtlas3.findRegion("tlo3");
		ulica2 = textureAtlas3.findRegion("tlo4");
		ulica3 = textureAtlas3.findRegion("tlo5");
		ulica4 = textureAtlas3.findRegion("tlo6");

        // Font page textures are created with mipmaps and given linear min and mag filtering so
        // scaled text is smoothed instead of pixelated.
        Texture texture = new Texture(Gdx.files.internal("data/cz7_00.png"), true);
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Texture texture2 = new Texture(Gdx.files.internal("data/cz8_00.png"), true);
		texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Each font pairs its .fnt glyph layout with the prepared page region; false leaves the
		// glyphs unflipped, for a y-up coordinate system.
		font = new BitmapFont(Gdx.files.internal("data/cz7.fnt"),
				new TextureRegion(texture), false);
		font2 = new BitmapFont(Gdx.files.internal("data/cz8.fnt"),
				new TextureRegion(texture2), false);
		
        // Now let's load the optional background music and the sound effects.
        music = Gdx.audio.newMusic(Gdx.files.internal("data/gameloop.ogg"));
        // Looping makes the track restart by itself at its end, so no completion handling is
        // needed.
        music.setLooping(true);
        // Volume ranges from 0 to 1; 1 is full volume.
        music.setVolume(1);
        if (Settings.soundEnabled) 
        	music.play();
        
        // Sound instances are decoded into memory for short, repeatable effects, unlike the
        // streamed Music above.
        hitSound = Gdx.audio.newSound(Gdx.files.internal("data/hit3.ogg"));
        coinSound = Gdx.audio.newSound(Gdx.files.internal("data/coin.ogg"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));        
		jet = Gdx.audio.newSound(Gdx.files.internal("data/jet.ogg"));
		coinob = Gdx.audio.newSound(Gdx.files.internal("data/coinob.ogg"));
		flyby = Gdx.audio.newSound(Gdx.files.internal("data/flyby.ogg"));
    }

    /**
     * Plays once at full volume only when Settings.soundEnabled is true, the same flag that
     * decides whether load() starts the music. With the flag off the argument is never touched, so
     * a null sound passes silently, but with it on a null sound throws NullPointerException.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEnabled)
            sound.play(1);
    }
    
	/**
	 * Same as playSound but gated by Settings.effectEnabled, so effects played through this method
	 * can be muted independently of the sound flag.
	 */
	public static void playEffect(Sound sound) {
		if (Settings.effectEnabled)
			sound.play(1);
	}



}
