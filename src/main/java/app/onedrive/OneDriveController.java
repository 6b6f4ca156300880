/*
 * Holds the OneDriveRepository handed in at construction in a public final field.
 */
package app.onedrive;

import app.auth.usecase.AuthRepository;

public final class OneDriveController {
    public final OneDriveRepository oneDriveRepo;

    public OneDriveController(OneDriveRepository oneDriveRepo, AuthRepository authRepo) {
        this.oneDriveRepo = oneDriveRepo;
    }
}
