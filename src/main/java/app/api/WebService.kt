package app.api

interface WebService
