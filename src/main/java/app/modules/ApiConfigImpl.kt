package app.modules

import app.config.ApiConfig

class ApiConfigImpl : ApiConfig
