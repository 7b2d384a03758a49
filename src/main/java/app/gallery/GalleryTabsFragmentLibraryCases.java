package app.gallery;

/**
 * TabLayoutMediator.attach() written out, as GalleryTabsFragment.onViewCreated once held it; the fragment
 * calls the library's TabLayoutMediator instead. Kept out of the build (build-excluded.txt).
 */
final class GalleryTabsFragmentLibraryCases {
    /**
     * Order matters: both checks run before anything is registered, and the tabs are built before
     * tabLayout.k gets the current item.
     */
    static void attach(TabLayout tabLayout, ViewPager2 viewPager2, A0.a_2 tabConfiguration) {
        // Links the tabs with the pager pages
        M3.k_2 mediator = new M3.k_2(tabLayout, viewPager2, tabConfiguration);
        // Attaching the same mediator twice throws.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // Throwing here, before e is set and before any listener is added, leaves nothing
        // registered, so attach can be tried again once an adapter is set.
        if ((mediator.d = viewPager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        M3.i_2 pageChangeCallback = new M3.i_2(tabLayout);
        ((ArrayList) viewPager2.A_3.b).add(pageChangeCallback);
        // Tab selections move the pager. The contains check avoids adding the listener twice.
        M3.j tabSelectedListener = new M3.j(viewPager2, 0);
        ArrayList selectedListeners = tabLayout.m0;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        g0 adapterObserver = new g0(1, mediator);
        // Changes to the adapter's data rebuild the tabs.
        mediator.d.a.registerObserver(adapterObserver);
        // Builds the tabs once now, before any adapter change arrives.
        mediator.a();
        tabLayout.k(viewPager2.getCurrentItem(), 0.0f, true, true, true);
    }
}
