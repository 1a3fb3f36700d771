/*
 * Runs firmware repository calls on the injected background dispatcher and turns each outcome into
 * a Result. Any thrown error becomes Result.Failure, except cancellation, which is rethrown so the
 * coroutine still cancels.
 */
package com.fenletor.mezzo.firmwareUpgrade.useCases

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareFileInfo
import com.fenletor.mezzo.firmwareUpgrade.dtos.MezzoInfo
import com.fenletor.mezzo.firmwareUpgrade.repositories.FirmwareRepository
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DownloadFirmwareUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val firmwareRepository: FirmwareRepository
) {

    suspend fun saveFirmwareFile(
        downloadFileUrl: String,
        fileName: String,
    ): Result<String>  = withContext(backgroundDispatcher) {
       try {
           Result.Success(firmwareRepository.saveFirmwareFile(downloadFileUrl, fileName))
       } catch (cancellationException : CancellationException){
           throw cancellationException
       } catch (t : Throwable) {
           Result.Failure(t)
       }
    }

    /**
     * Same pattern as saveFirmwareFile, for file info.
     */
    suspend fun getFileInfo() : Result<FirmwareFileInfo> = withContext(backgroundDispatcher){
        try {
            Result.Success(firmwareRepository.getFileInfoForFirmwareUpgrade())
        } catch (cancellationException : CancellationException){
            throw cancellationException
        } catch (t : Throwable) {
            Result.Failure(t)
        }
    }

    /**
     * Same pattern again, for Mezzo info.
     */
    suspend fun getMezzoInfo() : Result<MezzoInfo> = withContext(backgroundDispatcher){
        try {
            Result.Success(firmwareRepository.getMezzoInfoForFirmwareUpgrade())
        } catch (cancellationException : CancellationException){
            throw cancellationException
        } catch (t : Throwable) {
            Result.Failure(t)
        }
    }
}
