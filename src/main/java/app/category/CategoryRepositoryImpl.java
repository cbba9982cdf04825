/*
 * Serves a fixed in-memory list of six categories, built once per instance, and finds one by id
 * with a linear scan that fails loudly on unknown ids.
 */
package app.category;

import android.os.Build;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CategoryRepositoryImpl implements CategoryRepository {

  /**
   * Declaration order here is the order getCategories returns; the first entry picks its emoji
   * string by platform version, with Lollipop and older getting a different string from newer
   * devices.
   */
  private final List<Category> categories = ArraysKt.asList(new Category[] {
      new Category("category_anime", "Anime", "Anime", Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? "\ud83d\udcfa\ufe0f" : "\ud83d\udd8c", false),
      new Category("category_art", "Art", "Art", "\ud83c\udfa8", false),
      new Category("category_caricature", "Caricature", "Caricature", "\ud83d\udc45", false),
      new Category("category_baby", "A baby with...", "Face Mix", "\ud83d\udc76", false),
      new Category("category_epic_fantasy", "Epic Fantasy", "Fantasy", "\ud83d\udd25", false),
      new Category("category_toon", "Toon", "Toon", "\u2728", false)
  });

  @Override
  public List<Category> getCategories() {
    // Returns the same list on every call, with no copy.
    return categories;
  }

  @Override
  public Category findCategory(String categoryId) {
    Category category = null;
    final Iterator<Category> iterator = categories.iterator();
    while (iterator.hasNext()) {
      final Category candidate = iterator.next();
      if (Intrinsics.areEqual(candidate.id, categoryId)) {
        category = candidate;
        break;
      }
    }
    // Any id with no match throws instead of returning null; for example, "category_x" gives the
    // message "Unknown category_x", and a null id gives "Unknown null".
    if (category == null) {
      throw new IllegalStateException(Intrinsics.stringPlus("Unknown ", categoryId));
    }
    return category;
  }
}
