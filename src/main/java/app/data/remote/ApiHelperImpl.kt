package app.data.remote

import app.data.api.ApiHelper

/** The ApiHelper the repositories call: hands each call to the Retrofit service. */
class ApiHelperImpl(remoteRepository: RemoteRepository) : ApiHelper by remoteRepository
