package core

/**
 * The sign-in service the authenticate page holds.
 */
interface AuthService
