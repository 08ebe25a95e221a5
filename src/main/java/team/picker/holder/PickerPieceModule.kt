/*
 * Decides which title and content piece pair a team picker screen receives. Two named providers
 * each wrap one fixed pair in a PickerPieceHolder. The unnamed provider reads the hosting
 * activity's intent and asks Dagger for only the matching named holder, so the pieces of the other
 * picker are never built.
 */
package team.picker.holder

import android.app.Activity

import com.ss.android.lark.log.Log
import com.ss.android.lark.team.page.picker.add_member.AddMemberPickerPiece
import com.ss.android.lark.team.page.picker.add_member.AddMemberPickerTitlePiece
import com.ss.android.lark.team.page.picker.bind_chat.BindChatPickerPiece
import com.ss.android.lark.team.page.picker.bind_chat.BindChatTitlePiece

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

/**
 * DESCRIPTION：注入PickerPiece的Holder
 */
@Module
object PickerPieceModule {
    @Provides
    @Named("add_member")
    fun provideAddMemberPickerHolder(
        titlePiece: AddMemberPickerTitlePiece, contentPiece: AddMemberPickerPiece
    ): PickerPieceHolder = PickerPieceHolder(titlePiece, contentPiece)

    @Provides
    @Named("bind_chat")
    fun provideBindChatPickerHolder(
        titlePiece: BindChatTitlePiece,
        contentPiece: BindChatPickerPiece
    ): PickerPieceHolder =
        PickerPieceHolder(titlePiece, contentPiece)

    @Provides
    fun providePickerPieceHolder(
        activity: Activity,
        @Named("add_member")
        addMemberHolder: Provider<PickerPieceHolder>,
        @Named("bind_chat")
        bindChatHolder: Provider<PickerPieceHolder>
    ): PickerPieceHolder {
        // A missing extra gives null, which matches neither branch below and ends in the exception
        // with the message invalid type:null.
        val type = activity.intent.getStringExtra("intent_picker_type")
        Log.i("PickerPieceHolder", "picker type:$type")
        return when {
            type == "add_member" -> addMemberHolder.get()
            type == "bind_chat" -> bindChatHolder.get()
            else -> throw IllegalArgumentException("invalid type:$type")
        }
    }
}
