/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.graphics.Texture: opens its image, so a missing one fails as in the engine,
 * and uploads nothing. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
	public enum TextureFilter {
		Linear
	}

	public Texture(String internalPath) {
		this(Gdx.files.internal(internalPath));
	}

	public Texture(FileHandle file) {
		InputStream in = file.read();
		try {
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}
}
