/*
 * Fixed set of highlighted transformations. Each constant pairs a transformation id with an icon
 * drawable, title and subtitle strings, and a text color parsed from a hex string when the enum is
 * initialised. Callers read the public fields directly.
 */
package app.transformation2;

import android.graphics.Color;

import com.ralvalor.toonify.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TransformationHighlight {

    /**
     * Text is black for ANIME and CARICATURE and white for the other four constants.
     */
    ANIME(
            "transformation_anime_05",
            R.drawable.transformation_highlight_05,
            R.string.transformation_highlight_anime_title,
            R.string.transformation_highlight_anime_subtitle,
            Color.parseColor("#000000")
    ),
    ART(
            "transformation_art_06",
            R.drawable.transformation_highlight_04,
            R.string.transformation_highlight_painting_title,
            R.string.transformation_highlight_painting_subtitle,
            Color.parseColor("#FFFFFF")
    ),
    EPIC_FANTASY(
            "transformation_epic_fantasy_03",
            R.drawable.transformation_highlight_03,
            R.string.transformation_highlight_epic_fantasy_title,
            R.string.transformation_highlight_epic_fantasy_subtitle,
            Color.parseColor("#FFFFFF")
    ),
    TOON(
            "transformation_toon_08",
            R.drawable.transformation_highlight_02,
            R.string.transformation_highlight_toon_title,
            R.string.transformation_highlight_toon_subtitle,
            Color.parseColor("#FFFFFF")
    ),
    CARICATURE(
            "transformation_caricature_03",
            R.drawable.transformation_highlight_01,
            R.string.transformation_highlight_caricature_title,
            R.string.transformation_highlight_caricature_subtitle,
            Color.parseColor("#000000")
    ),
    FACE_MIX(
            "transformation_face_mix_01",
            R.drawable.transformation_highlight_06,
            R.string.transformation_highlight_face_mix_title,
            R.string.transformation_highlight_face_mix_subtitle,
            Color.parseColor("#FFFFFF")
    );

    /**
     * A transformation identifier string, separate from the resource ids in the next fields.
     */
    public final String id;
    public final int iconRes;
    public final int titleRes;
    public final int subtitleRes;
    /**
     * A packed ARGB color value from Color.parseColor, not a resource id like the other int
     * fields.
     */
    public final int textColor;

    TransformationHighlight(String id, int iconRes, int titleRes, int subtitleRes, int textColor) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.textColor = textColor;
    }

    /**
     * The companion holds no state, and its constructor ignores the marker argument.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

}
