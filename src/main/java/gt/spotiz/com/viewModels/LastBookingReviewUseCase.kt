package gt.spotiz.com.viewModels

/**
 * Whether the user's last booking still awaits a review (LastBookingReviewWrapper, on IO).
 */
class LastBookingReviewUseCase(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { LastBookingReviewWrapper(it, viewModel).run() }
}
