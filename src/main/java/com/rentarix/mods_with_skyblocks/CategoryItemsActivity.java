package com.rentarix.mods_with_skyblocks;

/**
 * The entry screen of CategoryMenuActivity: CategoryListActivity under its own name.
 */
public class CategoryItemsActivity extends CategoryListActivity {
}
