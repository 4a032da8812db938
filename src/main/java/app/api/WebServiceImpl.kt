package app.api

import app.config.ApiConfig

class WebServiceImpl(val apiConfig: ApiConfig) : WebService
