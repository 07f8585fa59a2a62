package settings

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource

/**
 * The stored session as Settings sees it: log-out and account deletion clear its tokens.
 */
class SettingsRepository(val localDatasource: AuthTokenLocalDatasource)
