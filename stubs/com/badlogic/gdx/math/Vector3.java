/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.math.Vector3. */
package com.badlogic.gdx.math;

public class Vector3 {
	public float x, y, z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
