package gt.spotiz.com.viewModels

/**
 * This is not suspending, so deleteAllData runs on whichever thread calls it.
 */
internal fun UserViewModel.deleteUserData() {
    userDetailsDao.deleteAllData()
}
