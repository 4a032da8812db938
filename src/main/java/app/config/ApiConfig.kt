package app.config

interface ApiConfig
