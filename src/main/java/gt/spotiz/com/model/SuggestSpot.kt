/*
 * Gives Gson a concrete type for a JSON array of SuggestSpotItem entries.
 */
package gt.spotiz.com.model

import java.util.ArrayList

class SuggestSpot : ArrayList<SuggestSpotItem>()
