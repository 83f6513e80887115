/*
 * Runs one electric spot detail request as a suspend call that returns a Result.
 */
package gt.spotiz.com.viewModels

import gt.spotiz.com.model.ElectricSpotDetailBody

/**
 * Detail of one electric spot (getElectricSpotDetailIo).
 */
class ElectricSpotDetailUseCase(
    private val electricSpotDetailBody: ElectricSpotDetailBody,
    private val viewModel: DashboardViewModel
) {
    /**
     * postedResult turns what getElectricSpotDetailIo posts into success or failure.
     */
    suspend operator fun invoke(): Result<Any?> =
        postedResult { getElectricSpotDetailIo(electricSpotDetailBody, it, viewModel) }
}
