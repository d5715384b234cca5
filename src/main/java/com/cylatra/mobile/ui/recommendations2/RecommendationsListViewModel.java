/*
 * A mutable holder pairing a recommendations list model with the item view models built for its
 * entries; the setters swap either one without notifying anyone.
 */
package com.cylatra.mobile.ui.recommendations2;

import com.cylatra.mobile.models.RecommendationsList;

import java.util.List;

public class RecommendationsListViewModel {

    private RecommendationsList list;
    private List<RecommendationItemViewModel> itemViewModels;

    /**
     * Package-private, so only code in this package can create instances. It stores the given
     * references as they are.
     */
    RecommendationsListViewModel(RecommendationsList list, List<RecommendationItemViewModel> itemViewModels) {
        this.list = list;
        this.itemViewModels = itemViewModels;
    }

    public RecommendationsList getList() {
        return list;
    }

    public void setList(RecommendationsList list) {
        this.list = list;
    }

    public List<RecommendationItemViewModel> getItemViewModels() {
        return itemViewModels;
    }

    public void setItemViewModels(List<RecommendationItemViewModel> itemViewModels) {
        this.itemViewModels = itemViewModels;
    }
}
