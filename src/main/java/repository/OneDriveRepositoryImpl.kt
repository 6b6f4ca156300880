package repository

import api.UploadApi
import app.onedrive.OneDriveRepository

/** The OneDrive the ID checks hold; nothing is sent through it. */
class OneDriveRepositoryImpl(@Suppress("unused") private val uploadApi: UploadApi) : OneDriveRepository
