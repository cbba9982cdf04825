/*
 * Keeps a fixed, in-memory catalogue of transformations and serves it to the category detail
 * screen and other callers. The constructor appends six groups in a set order; each group shares
 * one category_ string and opens with a _main entry, and this class never changes the list
 * afterwards. getTransformations hands out the list itself, while getTransformation scans it for
 * one id and throws when nothing matches. Because CategoryDetailPresenter uses the first match in
 * list order as its header, the order of entries decides what appears at the top of the list.
 */
package app.transformation;

import android.graphics.PointF;

import com.ralvalor.toonify.R;

import jalvero.job.TransformedLayerRescaleConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.ArraysKt;

/**
 * Implements TransformationProvider, the source that CategoryDetailPresenter reads through
 * getTransformations.
 */
public final class TransformationRepository implements TransformationProvider {
    /**
     * Filled once in the constructor and returned directly by getTransformations, so any caller
     * that changes it changes it for all later callers.
     */
    public final List<Transformation> transformations;

    /**
     * Builds the catalogue with one addAll per category, so each group stays contiguous.
     * Reordering the addAll calls changes only the order of the groups, while reordering entries
     * inside an array changes which entry comes first for its category.
     */
    public TransformationRepository() {
        // A plain ArrayList, so the lists from ArraysKt.asList serve only as sources for addAll
        // and the result stays growable.
        List mutableListOf = new ArrayList();
        // Anime group: six entries. The _main entry comes first and is the only one with the
        // boolean argument true. Each of the five numbered entries has no BackgroundTransformation
        // but does have a ForegroundTransformation and a TransformedLayerRescaleConfig at point
        // (512, 512), with a last value of 665 for _02 and 760 for the rest. In every group, the
        // entries that have a ForegroundTransformation are exactly the ones given a rescale
        // config.
        mutableListOf.addAll(ArraysKt.asList(new Transformation[]{new Transformation("transformation_anime_main", "", "category_anime", true, R.drawable.transformation_thumbnail_anime_main, null, null, null, 128), new Transformation("transformation_anime_01", "", "category_anime", false, R.drawable.transformation_thumbnail_anime_1, null, ForegroundTransformation.FOREGROUND_ANIME_01, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 760.0f)), new Transformation("transformation_anime_02", "", "category_anime", false, R.drawable.transformation_thumbnail_anime_2, null, ForegroundTransformation.FOREGROUND_ANIME_02, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 665.0f)), new Transformation("transformation_anime_03", "", "category_anime", false, R.drawable.transformation_thumbnail_anime_3, null, ForegroundTransformation.FOREGROUND_ANIME_03, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 760.0f)), new Transformation("transformation_anime_04", "", "category_anime", false, R.drawable.transformation_thumbnail_anime_4, null, ForegroundTransformation.FOREGROUND_ANIME_04, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 760.0f)), new Transformation("transformation_anime_05", "", "category_anime", false, R.drawable.transformation_thumbnail_anime_5, null, ForegroundTransformation.FOREGROUND_ANIME_05, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 760.0f))}));
        // Art group: eleven entries. _01, _06 and _07 carry only a BackgroundTransformation. _02,
        // _03, _05 and _08 to _11 carry only a ForegroundTransformation with its config, whose
        // point is (512, 520) for _03 and _05 and (512, 512) for the others.
        mutableListOf.addAll(ArraysKt.asList(new Transformation[]{new Transformation("transformation_art_main", "", "category_art", true, R.drawable.transformation_thumbnail_art_main, null, null, null, 128), new Transformation("transformation_art_01", "", "category_art", false, R.drawable.transformation_thumbnail_art_1, BackgroundTransformation.BACKGROUND_ART_01, null, null, 128), new Transformation("transformation_art_02", "", "category_art", false, R.drawable.transformation_thumbnail_art_2, null, ForegroundTransformation.FOREGROUND_ART_02, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 750.0f)), new Transformation("transformation_art_03", "", "category_art", false, R.drawable.transformation_thumbnail_art_3, null, ForegroundTransformation.FOREGROUND_ART_03, new TransformedLayerRescaleConfig(new PointF(512.0f, 520.0f), 570.0f)), new Transformation("transformation_art_05", "", "category_art", false, R.drawable.transformation_thumbnail_art_5, null, ForegroundTransformation.FOREGROUND_ART_05, new TransformedLayerRescaleConfig(new PointF(512.0f, 520.0f), 710.0f)), new Transformation("transformation_art_06", "", "category_art", false, R.drawable.transformation_thumbnail_art_6, BackgroundTransformation.BACKGROUND_ART_06, null, null, 128), new Transformation("transformation_art_07", "", "category_art", false, R.drawable.transformation_thumbnail_art_7, BackgroundTransformation.BACKGROUND_ART_07, null, null, 128), new Transformation("transformation_art_08", "", "category_art", false, R.drawable.transformation_thumbnail_art_8, null, ForegroundTransformation.FOREGROUND_ART_08, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 520.0f)), new Transformation("transformation_art_09", "", "category_art", false, R.drawable.transformation_thumbnail_art_9, null, ForegroundTransformation.FOREGROUND_ART_09, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 580.0f)), new Transformation("transformation_art_10", "", "category_art", false, R.drawable.transformation_thumbnail_art_10, null, ForegroundTransformation.FOREGROUND_ART_10, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 580.0f)), new Transformation("transformation_art_11", "", "category_art", false, R.drawable.transformation_thumbnail_art_11, null, ForegroundTransformation.FOREGROUND_ART_11, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 640.0f))}));
        // Face mix group under category_baby: seven entries with no background, foreground or
        // rescale config, so they differ only by id, boolean flag and thumbnail drawable.
        mutableListOf.addAll(ArraysKt.asList(new Transformation[]{new Transformation("transformation_face_mix_main", "", "category_baby", true, R.drawable.transformation_thumbnail_face_mix_main, null, null, null, 128), new Transformation("transformation_face_mix_01", "", "category_baby", false, R.drawable.transformation_thumbnail_face_mix_01, null, null, null, 128), new Transformation("transformation_face_mix_02", "", "category_baby", false, R.drawable.transformation_thumbnail_face_mix_02, null, null, null, 128), new Transformation("transformation_face_mix_03", "", "category_baby", false, R.drawable.transformation_thumbnail_face_mix_03, null, null, null, 128), new Transformation("transformation_face_mix_04", "", "category_baby", false, R.drawable.transformation_thumbnail_face_mix_04, null, null, null, 128), new Transformation("transformation_face_mix_05", "", "category_baby", false, R.drawable.transformation_thumbnail_face_mix_05, null, null, null, 128), new Transformation("transformation_face_mix_06", "", "category_baby", false, R.drawable.transformation_thumbnail_face_mix_06, null, null, null, 128)}));
        // Caricature group: ten entries, and the only group that mixes layers. _03, _04 and _09
        // carry both a BackgroundTransformation and a ForegroundTransformation, _01, _02, _05 and
        // _06 carry only a background, and _07 and _08 carry only a foreground.
        mutableListOf.addAll(ArraysKt.asList(new Transformation[]{new Transformation("transformation_caricature_main", "", "category_caricature", true, R.drawable.transformation_thumbnail_caricature_main, null, null, null, 128), new Transformation("transformation_caricature_01", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_1, BackgroundTransformation.BACKGROUND_CARICATURE_01, null, null, 128), new Transformation("transformation_caricature_02", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_2, BackgroundTransformation.BACKGROUND_CARICATURE_02, null, null, 128), new Transformation("transformation_caricature_03", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_3, BackgroundTransformation.BACKGROUND_CARICATURE_03, ForegroundTransformation.FOREGROUND_CARICATURE_03, new TransformedLayerRescaleConfig(new PointF(512.0f, 555.0f), 800.0f)), new Transformation("transformation_caricature_04", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_4, BackgroundTransformation.BACKGROUND_CARICATURE_04, ForegroundTransformation.FOREGROUND_CARICATURE_04, new TransformedLayerRescaleConfig(new PointF(512.0f, 417.0f), 460.0f)), new Transformation("transformation_caricature_05", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_5, BackgroundTransformation.BACKGROUND_CARICATURE_05, null, null, 128), new Transformation("transformation_caricature_06", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_6, BackgroundTransformation.BACKGROUND_CARICATURE_06, null, null, 128), new Transformation("transformation_caricature_07", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_7, null, ForegroundTransformation.FOREGROUND_CARICATURE_07, new TransformedLayerRescaleConfig(new PointF(512.0f, 520.0f), 1000.0f)), new Transformation("transformation_caricature_08", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_8, null, ForegroundTransformation.FOREGROUND_CARICATURE_08, new TransformedLayerRescaleConfig(new PointF(512.0f, 512.0f), 675.0f)), new Transformation("transformation_caricature_09", "", "category_caricature", false, R.drawable.transformation_thumbnail_caricature_9, BackgroundTransformation.BACKGROUND_CARICATURE_09, ForegroundTransformation.FOREGROUND_CARICATURE_09, new TransformedLayerRescaleConfig(new PointF(512.0f, 590.0f), 600.0f))}));
        // Epic fantasy group: ten entries. Every numbered entry except _06 carries only a
        // BackgroundTransformation; _06 carries only a ForegroundTransformation, with a config at
        // point (512, 655).
        mutableListOf.addAll(ArraysKt.asList(new Transformation[]{new Transformation("transformation_epic_fantasy_main", "", "category_epic_fantasy", true, R.drawable.transformation_thumbnail_epic_fantasy_main, null, null, null, 128), new Transformation("transformation_epic_fantasy_01", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_1, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_01, null, null, 128), new Transformation("transformation_epic_fantasy_02", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_2, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_02, null, null, 128), new Transformation("transformation_epic_fantasy_03", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_3, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_03, null, null, 128), new Transformation("transformation_epic_fantasy_04", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_4, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_04, null, null, 128), new Transformation("transformation_epic_fantasy_05", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_5, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_05, null, null, 128), new Transformation("transformation_epic_fantasy_06", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_6, null, ForegroundTransformation.FOREGROUND_EPIC_FANTASY_06, new TransformedLayerRescaleConfig(new PointF(512.0f, 655.0f), 645.0f)), new Transformation("transformation_epic_fantasy_07", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_7, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_07, null, null, 128), new Transformation("transformation_epic_fantasy_08", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_8, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_08, null, null, 128), new Transformation("transformation_epic_fantasy_09", "", "category_epic_fantasy", false, R.drawable.transformation_thumbnail_epic_fantasy_9, BackgroundTransformation.BACKGROUND_EPIC_FANTASY_09, null, null, 128)}));
        // Toon group: nine entries, each numbered one with only a BackgroundTransformation. It is
        // appended last, so getTransformation walks all 53 entries before reaching
        // transformation_toon_08.
        mutableListOf.addAll(ArraysKt.asList(new Transformation[]{new Transformation("transformation_toon_main", "", "category_toon", true, R.drawable.transformation_thumbnail_toon_main, null, null, null, 128), new Transformation("transformation_toon_01", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_1, BackgroundTransformation.BACKGROUND_TOON_01, null, null, 128), new Transformation("transformation_toon_02", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_2, BackgroundTransformation.BACKGROUND_TOON_02, null, null, 128), new Transformation("transformation_toon_03", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_3, BackgroundTransformation.BACKGROUND_TOON_03, null, null, 128), new Transformation("transformation_toon_04", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_4, BackgroundTransformation.BACKGROUND_TOON_04, null, null, 128), new Transformation("transformation_toon_05", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_5, BackgroundTransformation.BACKGROUND_TOON_05, null, null, 128), new Transformation("transformation_toon_06", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_6, BackgroundTransformation.BACKGROUND_TOON_06, null, null, 128), new Transformation("transformation_toon_07", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_7, BackgroundTransformation.BACKGROUND_TOON_07, null, null, 128), new Transformation("transformation_toon_08", "", "category_toon", false, R.drawable.transformation_thumbnail_toon_8, BackgroundTransformation.BACKGROUND_TOON_08, null, null, 128)}));
        // Stored only after every group is appended: six groups of 6, 11, 7, 10, 10 and 9 entries
        // give 53 in total.
        this.transformations = mutableListOf;
    }

    /**
     * Looks up one transformation by id; unlike the list accessor, it never returns null.
     */
    @Override
    public Transformation getTransformation(String transformationId) {
        // A linear scan in list order that returns the first match, so a duplicated id would
        // resolve to its earlier entry.
        Iterator t = this.transformations.iterator();
        Object found;
        while (true) {
            if (!t.hasNext()) {
                found = null;
                break;
            }
            Object next = t.next();
            // Objects.equals tolerates a null id on either side.
            if (Objects.equals(((Transformation) next).transformationId, transformationId)) {
                found = next;
                break;
            }
        }
        Transformation transformation = (Transformation) found;
        if (transformation != null) {
            return transformation;
        }
        // No match throws instead of returning null. An id of unknown gives the message Cannot
        // find unknown, and a null id gives Cannot find null.
        throw new IllegalStateException("Cannot find " + transformationId);
    }

    @Override
    public List<Transformation> getTransformations() {
        return this.transformations;
    }
}
