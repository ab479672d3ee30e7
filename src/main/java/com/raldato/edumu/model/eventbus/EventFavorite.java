/*
 * Mutable holder for one String type value; the constructor sets it and the setter may replace it
 * later, including with null.
 */
package com.raldato.edumu.model.eventbus;

public class EventFavorite {

    private String favoriteType;

    public EventFavorite(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public String getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }
}
