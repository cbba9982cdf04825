/*
 * Read access to the category list, either whole or by id lookup.
 */
package app.category;

import java.util.List;

public interface CategoryRepository {
  List<Category> getCategories();

  Category findCategory(String categoryId);
}
