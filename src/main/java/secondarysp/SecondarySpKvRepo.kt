/*
 * KvRepo over the secondary preferences file.
 */
package secondarysp

import kvrepo.SpKvRepo
import spstore.SecondarySpProvider

class SecondarySpKvRepo(provider: SecondarySpProvider) : SpKvRepo(provider)
