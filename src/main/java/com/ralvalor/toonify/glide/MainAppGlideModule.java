/*
 * Declares a final subclass of a that adds no members.
 */
package com.ralvalor.toonify.glide;

import e.e.a.q.a;

public final class MainAppGlideModule extends a {}
