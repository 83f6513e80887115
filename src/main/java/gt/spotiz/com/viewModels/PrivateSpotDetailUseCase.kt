package gt.spotiz.com.viewModels

import gt.spotiz.com.model.PrivateSpotDetailBody

/**
 * Detail of one private spot for the asked times (PrivateSpotDetailWrapper, on IO).
 */
class PrivateSpotDetailUseCase(
    private val privateSpotDetailBody: PrivateSpotDetailBody,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { PrivateSpotDetailWrapper(privateSpotDetailBody, it, viewModel).run() }
}
