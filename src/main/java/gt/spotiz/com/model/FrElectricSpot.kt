/*
 * Holds one electric charging-point record parsed from JSON, with each constructor property bound
 * to the JSON key of the same name through @SerializedName. Gson fills the object, and nothing in
 * the class converts or checks values, so counts, power and distance stay as the text they arrive
 * as. Implementing Serializable lets a parsed record be written with Java serialization, and the
 * constant spotType labels every instance as electric.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FrElectricSpot (

    @SerializedName("accessibilite_pmr") @Expose val accessibilite_pmr: String?,
    @SerializedName("adresse_station") @Expose val adresse_station: String,
    @SerializedName("arrondissement") @Expose val arrondissement: String,
    @SerializedName("code_insee_commune") @Expose val code_insee_commune: String,
    @SerializedName("condition_acces") @Expose val condition_acces: String,
    @SerializedName("contact_amenageur") @Expose val contact_amenageur: String,
    @SerializedName("contact_operateur") @Expose val contact_operateur: String,
    @SerializedName("coordonneesxy") @Expose val coordonneesxy: List<Double>,
    @SerializedName("date_maj") @Expose val date_maj: String,
    @SerializedName("date_mise_en_service") @Expose val date_mise_en_service: String?,
    @SerializedName("dist") @Expose val dist: String,
    @SerializedName("gratuit") @Expose val gratuit: String,
    @SerializedName("horaires") @Expose val horaires: String,
    @SerializedName("id_pdc_itinerance") @Expose val id_pdc_itinerance: String,
    @SerializedName("id_pdc_local") @Expose val id_pdc_local: String,
    @SerializedName("id_station_itinerance") @Expose val id_station_itinerance: String,
    @SerializedName("id_station_local") @Expose val id_station_local: String,
    @SerializedName("implantation_station") @Expose val implantation_station: String,
    @SerializedName("nbre_pdc") @Expose val nbre_pdc: String,
    @SerializedName("nom_amenageur") @Expose val nom_amenageur: String,
    @SerializedName("nom_enseigne") @Expose val nom_enseigne: String,
    @SerializedName("nom_operateur") @Expose val nom_operateur: String,
    @SerializedName("nom_station") @Expose val nom_station: String,
    @SerializedName("num_pdl") @Expose val num_pdl: String?,
    @SerializedName("observations") @Expose val observations: String,
    @SerializedName("paiement_acte") @Expose val paiement_acte: String,
    @SerializedName("paiement_autre") @Expose val paiement_autre: String,
    @SerializedName("paiement_cb") @Expose val paiement_cb: String,
    @SerializedName("prise_type_2") @Expose val prise_type_2: String,
    @SerializedName("prise_type_3") @Expose val prise_type_3: String,
    @SerializedName("prise_type_autre") @Expose val prise_type_autre: String,
    @SerializedName("prise_type_chademo") @Expose val prise_type_chademo: String,
    @SerializedName("prise_type_combo_ccs") @Expose val prise_type_combo_ccs: String,
    @SerializedName("prise_type_ef") @Expose val prise_type_ef: String,
    @SerializedName("puissance_nominale") @Expose val puissance_nominale: String,
    @SerializedName("raccordement") @Expose val raccordement: String,
    @SerializedName("reservation") @Expose val reservation: String,
    @SerializedName("restriction_gabarit") @Expose val restriction_gabarit: String?,
    @SerializedName("siren_amenageur") @Expose val siren_amenageur: String,
    @SerializedName("station_deux_roues") @Expose val station_deux_roues: String,
    @SerializedName("statut_pdc") @Expose val statut_pdc: String,
    @SerializedName("tarification") @Expose val tarification: String,
    @SerializedName("telephone_operateur") @Expose val telephone_operateur: String

) : Serializable {
    // Being outside the constructor, this is left out of equals, hashCode, copy and toString. The
    // value comes from this getter, not from JSON, so it holds for instances Gson builds as well.
    val spotType: String get() = "electric"
}
