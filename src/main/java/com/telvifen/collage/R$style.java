/*
 * Holds integer resource IDs for the AppBaseTheme and AppTheme styles.
 */
package com.telvifen.collage;

public final class R$style {
	public static final int AppBaseTheme = 2131492871;
	public static final int AppTheme = 2131492872;
}
