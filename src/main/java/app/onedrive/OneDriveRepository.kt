package app.onedrive

/** OneDrive, which the ID checks hold but no longer call: Google Drive does the uploads. */
interface OneDriveRepository
