// Stand-in name for Glide's AppGlideModule; hands on to com.bumptech.glide.module.AppGlideModule.
package e.e.a.q;

import com.bumptech.glide.module.AppGlideModule;

public abstract class a extends AppGlideModule {
}
