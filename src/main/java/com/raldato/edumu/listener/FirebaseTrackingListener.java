/*
 * Two nested callback contracts, Location for TrackLocation and Event for TrackEvent, are each
 * told separately when an item is added, updated or removed, so an implementer can handle only the
 * kind it needs.
 */
package com.raldato.edumu.listener;

import com.raldato.edumu.model.TrackEvent;
import com.raldato.edumu.model.TrackLocation;

public interface FirebaseTrackingListener {
    interface Location {
        void onTrackingLocationAdded(TrackLocation trackLocation);

        void onTrackingLocationUpdated(TrackLocation trackLocation);

        void onTrackingLocationRemoved(TrackLocation trackLocation);
    }
    interface Event {
        void onTrackingEventAdded(TrackEvent trackEvent);

        void onTrackingEventUpdated(TrackEvent trackEvent);

        void onTrackingEventRemoved(TrackEvent trackEvent);
    }
}
