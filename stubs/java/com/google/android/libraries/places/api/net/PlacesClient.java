// Stand-in for the Places SDK's PlacesClient: there are no Google servers here, so it answers from the places it is given.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {
    private final List<Place> places;

    public PlacesClient(List<Place> places) {
        this.places = places;
    }

    /** A prediction for each place whose name holds the query (any case), the match marked. */
    public Task<List<AutocompletePrediction>> findAutocompletePredictions(String query) {
        // Takes the bare query where the SDK's client takes a FindAutocompletePredictionsRequest
        // and answers with a response object, and each prediction here gets no distance.
        String wanted = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Place place : places) {
            int at = place.getName().toLowerCase(Locale.ROOT).indexOf(wanted);
            if (at >= 0) {
                found.add(new AutocompletePrediction(place.getId(), place.getName(), new int[] {at, query.length()}, place.getAddress(), null));
            }
        }
        return Tasks.forResult(found);
    }

    public Task<Place> fetchPlace(String placeId) {
        for (Place place : places) {
            if (place.getId().equals(placeId)) {
                return Tasks.forResult(place);
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place with id " + placeId)));
    }
}
