/*
 * Stand-in for the phone: runs the game in a 540x960 desktop window (x86-64 only, as libGDX 0.9.9
 * has no Arm natives). A mouse click is a touch and the Escape key is the phone's Back key; what the
 * phone would show outside the game (alerts, addresses, the highscore list) is printed to standard
 * output.
 */
package com.raldetix.racer;

import com.alnevel.superjumper.ActionResolver;
import com.alnevel.superjumper.RacerGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DesktopStarter {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Reckless Car Racing";
		config.width = 540;
		config.height = 960;
		config.useGL20 = false;
		new LwjglApplication(new RacerGame(new ActionResolver() {
			public void showAlertBox(String title, String message, String buttonText, int type) {
				System.out.println("Alert type " + type + ": " + title + " | " + message + " | buttons: " + buttonText + ", Cancel");
			}

			public void openUri(String url) {
				System.out.println("Open " + url);
			}

			public void showMyList() {
				System.out.println("Highscore list");
			}
		}), config);
		final Input input = Gdx.input;
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Only the polled call isKeyPressed(Keys.BACK) is redirected to Escape;
						// key events given to an InputProcessor still carry Escape and never Back,
						// unlike on the phone.
						if (method.getName().equals("isKeyPressed") && (Integer) args[0] == Keys.BACK)
							args[0] = Keys.ESCAPE;
						return method.invoke(input, args);
					}
				});
	}
}
