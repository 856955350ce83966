package app.data.remote

import app.data.api.ApiHelper

/** The Retrofit service of the backend's API. */
interface RemoteRepository : ApiHelper
