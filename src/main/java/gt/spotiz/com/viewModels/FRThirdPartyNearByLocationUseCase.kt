package gt.spotiz.com.viewModels

/**
 * Paris charging stations within latLngDistance, filtered by plug when one is given
 * (getNearByLocationFRThirdParty).
 */
class FRThirdPartyNearByLocationUseCase(
    private val queryOfPlugs: String,
    private val latLngDistance: String,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { viewModel.getNearByLocationFRThirdParty(queryOfPlugs, latLngDistance, it) }
}
