/*
 * Registers the app-wide Glide module so Glide's annotation processor generates its API.
 */
package app.phl.femmebrows.helper.ui;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class ImagesModule extends AppGlideModule {}
