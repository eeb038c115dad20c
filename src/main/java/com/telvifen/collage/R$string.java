/*
 * Holds the integer resource ID for the app_name string.
 */
package com.telvifen.collage;

public final class R$string {
	public static final int app_name = 2131427367;
}
