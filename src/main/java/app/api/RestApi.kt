package app.api

class RestApi(val webService: WebService)
