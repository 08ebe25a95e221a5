/*
 * The account service other modules look up to reach the signed-in account.
 */
package account

interface AccountService
