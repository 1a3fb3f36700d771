/*
 * Non-event response that carries a hub backup, stored in a public field by the constructor.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse;
import com.fenletor.mezzo_core.model.backup.Backup;

public class BackupResponse extends BaseNotEventResponse {
    public Backup backup;

    public BackupResponse(Backup backup) {
        this.backup = backup;
    }


}
