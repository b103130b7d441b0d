package org.cocos2d.g;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL the director draws with (c.d_3): it draws nothing. glReadPixels fills the
 * buffer from the window's views, bottom row first, each pixel as GL_RGBA bytes read into an int
 * (red in the low byte); every other call answers zero, false or null, so glGetError gives GL_NO_ERROR.
 */
final class WindowGL implements InvocationHandler {
	static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new WindowGL());
	}

	public Object invoke(Object proxy, Method m, Object[] args) {
		if (m.getName().equals("glReadPixels"))
			read((Integer) args[2], (Integer) args[3], (IntBuffer) args[6]);
		Class<?> t = m.getReturnType();
		return t.isPrimitive() && t != void.class ? Array.get(Array.newInstance(t, 1), 0) : null;
	}

	private static void read(int w, int h, IntBuffer out) {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		c.b().getWindow().getDecorView().draw(new Canvas(bmp));
		int[] row = new int[w];
		for (int y = h - 1; y >= 0; y--) {
			bmp.getPixels(row, 0, w, 0, y, w, 1);
			for (int p : row)
				out.put(p & 0xff00ff00 | (p >> 16) & 0xff | (p & 0xff) << 16);
		}
	}
}
