/*
 * Supplies DocumentDao to Dagger as a UserDocListRepository, registered with PassportRegistry
 * before it is returned.
 */
package app.document.list

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DocListModule {
  @Provides
  @Singleton
  fun provideDocList(passport: Passport, accessor: PassportAccessor): DocumentDao {
    val repository = UserDocListRepository(passport, accessor)
    // @Singleton makes Dagger call this provider once per component, so registration happens once.
    PassportRegistry.register(repository)
    return repository
  }
}
