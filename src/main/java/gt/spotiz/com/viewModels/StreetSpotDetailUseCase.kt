package gt.spotiz.com.viewModels

import gt.spotiz.com.model.StreetSpotDetailBody

/**
 * Detail of one street spot (StreetSpotDetailWrapper, on IO).
 */
class StreetSpotDetailUseCase(
    private val streetSpotDetailBody: StreetSpotDetailBody,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { StreetSpotDetailWrapper(streetSpotDetailBody, it, viewModel).run() }
}
