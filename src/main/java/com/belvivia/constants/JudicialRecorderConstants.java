/*
 * Collects application-wide constants: a version string, a minimum free-disk-space figure, and
 * image and media file names. It also holds two HTML document templates, a signature term and a
 * session term, together with the angle-bracket tags that mark the values to fill in. The tag
 * constants give the exact text a filler must look for inside the template strings, so each tag
 * and its occurrences in the templates have to be kept identical. getBackGroundColor supplies a
 * light-gray background colour. Nothing here holds mutable state.
 */
package com.belvivia.constants;

import java.awt.Color;

public class JudicialRecorderConstants {

    public static final String VERSION = "1.0.0.4 - ALPHA";

    /**
     * Holds 3,000,000,000, matching the 3GB minimum quoted by the disk-space messages in
     * ConstantsLabels. The figure is decimal: compared with a free-space count in bytes, it is
     * about 2.79 GiB (3,000,000,000 / 1,073,741,824).
     */
    public static final Long MIN_DISK_SPACE = 3000000000L;

    /**
     * Logos
     */
    public static final String GP_SOLUCOES_LOGO = "logo_ok_media.jpg";
    /**
     * Both logo constants are bare file names with no folder. MEDIA_PATH below ends in a slash, so
     * MEDIA_PATH + AMPB_LOGO gives "media/logo_ampb.png", a path resolved relative to the working
     * directory.
     */
    public static final String AMPB_LOGO = "logo_ampb.png";

    /**
     * media path
     */
    public static final String MEDIA_PATH = "media/";

    /**
     * Process Number Text
     */
    public static final String PROCESS_TAG = "<PROCESSO>";

    /**
     * Two distinct int codes, 0 and 1, named after the two templates SIGNATURE_TERM_TEXT and
     * SESSION_TERM_TEXT below.
     */
    public static final int SIGNATURE_TERM = 0;
    public static final int SESSION_TERM = 1;

    /*
     * Time of Session
     */
    public static final String TIME_TAG = "<HORA>";
    /**
     * Each tag is literal text, brackets included, that occurs in one or both templates. <JUIZ>,
     * <PROMOTORA> and <LAWYER_REU> occur twice in each template, so filling a template has to
     * replace every occurrence, as String.replace does, not just the first.
     */
    public static final String DATE_TAG = "<DATA>";
    public static final String JUDGE_TAG = "<JUIZ>";
    public static final String PROMOTER_TAG = "<PROMOTORA>";
    /**
     * Its text is <ESTAGIARIO_MP>, which occurs only in SIGNATURE_TERM_TEXT: once in the list of
     * those present and once under its own signature line.
     */
    public static final String COOP_TAG = "<ESTAGIARIO_MP>";
    public static final String REU_TAG = "<REU>";
    /**
     * <REU> and <REUS> differ in the character before the closing bracket, so replacing <REU>
     * leaves <REUS> untouched. <REUS> occurs twice in SESSION_TERM_TEXT.
     */
    public static final String REUS_TAG = "<REUS>";
    /**
     * Its text is <WITTNESS_SIGNATURES>, the exact spelling used in SIGNATURE_TERM_TEXT; the two
     * must stay in step or the tag will not be found.
     */
    public static final String WITNESS_SIG_TAG = "<WITTNESS_SIGNATURES>";
    /**
     * Not a placeholder but a ready HTML fragment: a line break followed by a centred run of
     * underscores, giving a horizontal rule to insert into a term.
     */
    public static final String LINE = "<br><center>__________________________________________________________________________________</center>";
    /**
     * Occurs once, in the occurrence paragraph of SESSION_TERM_TEXT, where the list of witnesses
     * heard goes.
     */
    public static final String WITNESS_TAG = "<WITNESSES>";
    public static final String LAWYER_REU_TAG = "<LAWYER_REU>";
    public static final String LAWYER_AUTOR_TAG = "<LAWYER_AUTOR>";


    /**
     * Three lines of one instruction block; the second and third start with spaces so they indent
     * under the heading.
     */
    public static final String EDIT_CAPTION_INSTRUCTIONS_1 = "Instruções para os Editar/Excluir os Assuntos:";
    public static final String EDIT_CAPTION_INSTRUCTIONS_2 = "     1) Selecione o assunto ao lado e clique em Editar";
    public static final String EDIT_CAPTION_INSTRUCTIONS_3 = "     2) ou Selecione o assunto ao lado e clique em Excluir";


    /**
     * An HTML page with a leading space. Its long runs of spaces and tabs collapse when rendered
     * as HTML. It lists those present, then the witness signatures, then a signature table for
     * judge, prosecutor and defence lawyer, then a separate one-column table for <ESTAGIARIO_MP>.
     * The $BRAZAO$ marker follows a different pattern from the angle-bracket tags, and no constant
     * in this class holds it.
     */
    public static final String SIGNATURE_TERM_TEXT = " <html><body><div style='margin-left:100px'><center><b><u>TERMO DE ASSINATURAS</u></b></center><br><br>                                                   <br><center>$BRAZAO$</center><br> <b>Processo:</b>  <PROCESSO> <br>                     <b>Data e horário:</b>  <DATA>, <HORA><br>            <b> Presentes:</b> <br>                                \t<blockquote><p>Juiz(a) de Direito: <JUIZ> </p></blockquote><br>               \t<blockquote><p>Promotor(a) de Justiça: <PROMOTORA> </p></blockquote><br>    \t<blockquote><p>Analista/Técnico/Estagiário: <ESTAGIARIO_MP> </p></blockquote><br>     \t<blockquote><p>Advogado(a) do Réu: <LAWYER_REU> </p></blockquote><br>       \t<blockquote><p>Advogado(a) do Autor: <LAWYER_AUTOR> </p></blockquote><br>                                                                <b>Testemunhas:</b> <br>                                <WITTNESS_SIGNATURES>  <br>                            <table width='500' border='0' align='center'>        <tr align='center'>                                  <td width='50%'>_________________________<br />    <JUIZ> </td>                               <td width='50%'>_________________________<br />    <PROMOTORA> </td>                         <td width='50%'>_________________________<br />    <LAWYER_REU></td>                       </tr>                                              <tr align='center'>                                  <td>Juiz(a) </td>                                     <td>Promotor(a)</td>                                  <td>Advogado(a) constituído</td>                                </tr>                                            </table>                                            <br> <br> <br><table width='500' border='0' align='center'>        <tr align='center'>                                  <td width='50%'>_________________________<br />    <ESTAGIARIO_MP> </td>  </tr>                                              <tr align='center'>                                  <td> Acadêmico – Analista </td>                                   </tr>                                            </table>                                           <br> </body></div></html>               ";

    //*********** SESSION TERM ************************************************************************

    public static final String SESSION_TERM_TAG = "<SESSION_TERM_TAG>";
    /**
     * <COMARCA> and <VARA> each occur once in SESSION_TERM_TEXT, in its centred header lines.
     */
    public static final String COMARCA_TAG = "<COMARCA>";
    public static final String CIDADE_TAG = "<CIDADE>";
    public static final String ESTADO_TAG = "<ESTADO>";
    public static final String VARA_TAG = "<VARA>";

    /**
     * <SESSION_TERM_TAG> sits inside the bold, underlined title, so the title itself comes from
     * the filled-in value. <REUS> appears in the list of those present and again in the occurrence
     * paragraph, so one replacement puts the same text in both places. The closing paragraphs are
     * fixed wording with no tags.
     */
    public static final String SESSION_TERM_TEXT = " <html><body><div style='margin-left:200px; margin-right: 200px'><center><font size=5>PODER JUDICIÁRIO </font></center> <br>  <center>Comarca De <COMARCA> </center> <br><center>$BRAZAO$</center><br> <center><VARA> </center>        <br>  <br><font size=5> <center><b><u><SESSION_TERM_TAG></u></b></center></font> <br> Processo: <PROCESSO> <br> Data e horário: <DATA>, <HORA><br> Presentes:<br> \tJuiz de Direito: <JUIZ><br> \tPromotora de Justiça: <PROMOTORA><br> \tRéus: <REUS> <br>                      \tAdvogado Reu: <LAWYER_REU><br>              \tAdvogado Autor: <LAWYER_AUTOR><br>              \tAs testemunhas arroladas pelas partes e acatadas pelo juízo.<br> <br><div align='justified'><p align='justify'><font size=5><b>OCORRÊNCIA:</b> Aberta a audiência, deu-se início à oitiva das declarantes/testemunhas que foram arroladas, <WITNESSES> bem como as testemunhas arroladas pelo réu: <REUS> conforme assinaturas em documento anexo. As demais testemunhas foram dispensadas. <br> <b>OBSERVAÇÃO:</b> Todas as testemunhas ouvidas foram devidamente compromissadas (Os depoimentos foram prestados por meio de recurso audiovisual, após autorização de gravação de voz e imagem, tudo conforme DVD em anexo). NADA MAIS havendo, foi encerrado o termo.</p></font></div><br><br><br><table width='500' border='0' align='center'>        <tr align='center'>                                  <td width='50%'>_________________________<br />    <JUIZ> </td>                               <td width='50%'>_________________________<br />    <PROMOTORA> </td>                       </tr>                                              <tr align='center'>                                  <td>Juiz(a) </td>                                     <td>Promotor(a) de Justiça</td>                                </tr>                                            </table>                                            <br><br>                                                        ___________________________________<br> Advogado(a) Reu: <LAWYER_REU> <br>  <br><br><br>                                                       ___________________________________<br> Advogado(a) Autor: <LAWYER_AUTOR> <br><br> </body></div></html>               ";

    public static final String SGA = "SGA - Systema de Gravação de Audiências";

    /**
     * A bare file name with no folder, like the logo names above.
     */
    public static final String VIDEO_FILE_NAME = "video.mpg";

    /**
     * Ends mid-sentence ("estão em"), so it reads as complete only when a location is shown after
     * it.
     */
    public static final String RECORD_COPY_MESSAGE_1 = "A audiência ja foi gravada e seus arquivos de audio e video estão em";
    public static final String RECORD_COPY_MESSAGE_2 = "Caso deseje fazer uma outra cópia, selecione as opções abaixo:";


    public static final String PC = "Ac;KLJP930JF;JSL;AJSDF;IOWEJ;WPU9RPJAFLSDK;FJlhsdlafhklsdh98yajslJ;JSDF;AOIUj;lfdjas;jAsdfkljwelajkslfasdfkl;dasjf;asfjl;asdjf;lasd jf;asdjf;lasdufasj df89393juf;jasdl;fjl;asd  vcxjiodasufpasdfasdfalsjdfl;asd;sp093409u399jfjakjdl;fa;klmvc.xnv,.zncvx,.znvlsdjkfl;aju34w90u4oirj;aljfl;kjasdf;j;sdfjfasdjkfaksdjf;ljasdl;fjsd;aljkfl;asdkjfl;asdjfl;askjdf9w34r90jjasdfl;jKL;JSDKA;JF;IOjl;jsadfl;jsal;fkjo;;JL;J;j;laaj;lfl;asdj;flkjasd;fljasdl;kfjasdl;kfjasdl;jkf;asdjlfklasdjo39;ja;lsdjfl;J;FLJDSA;LKJAS;OIEJWL;JFALKSDJ;FAKasj;df;l093jasdjifl;kasdjfl;n.,cnmxzv,.mdskl;jfo3 sad9fsdjafiofpsd0uf;asdjfljasdjk;flF;JFS'DAS;FSDKJ;jkdfl;sajakjsdf;jkal;sdjkf;lsdkajfl;jewj;J;LKJL;DSJFA;LJDFS;KLj;ljkdsf;a9sdfjasl;dfjal;sdjf90J;FDJKSA;PFASDJF;JJ;j;fjllja;fljasdl;fjk;lasdjkf;lasdjfl;jasdfjl;jj;ldsl;fajo;asp9u3459puosdjf;vlnsdfl;fasdl;fd;asljfl;asdjfl;asjfjl;asdljas;djf;lasdj;vcx.zdsfjJL:KJ;lj;lkj;ljj;ljel;:LjO:IJO:IU8ojsd;afkljasl;djfl;asjdfl;asjdfl;jk.vnm,.cxnzJKL:J;ll;ksj/lfjkasdl;fjasdl;jkf;;lsdjlkfjew;uipu4905703497850973409gfjfnvncv,mxnkldrej;ftewjoprtn  rtseurtpojertisjl;fkjasdfdksahfklasdjfl;jasdl;;ptoruweo;rij;asoifjasd;kljf;sdajf;sdaj;pfriweuprjiasl;dkjfl;kasdupIOUPIOU;lkjfio;pdusa;jfxklajsd;fljasdl;fkjdas;lfkjao;dfifJO:PIJOIJ:PIJ:j;kldjsal;fjkasd;fjkas;90340puwearopiuweiproaquopuraskljfl;asdjfa;lajsfl;asdjfl;jkasdl;fkjasdl;kfasdfasdfjl;asdjfl;asdk;fjasdkfkl;asdjfs;akldfjakl;sdfj;asdlkfj;askldfj;asldkjflffajsl;dfkjasl;dfjl;kasdjfl;askjfl;sdkjoiweurtiopweyrywerouiwyeyuycyycyccycycy9889ewe89349385972359734259784359874454dslfhlaksjfl;asdjkfl;ksdaj;jdfjaskl;dfjl;asdkjflsdjkfjklsdajlfjlasdjkljlfjklasdjjlfkjlasdjfASDFASDFEeeeeEEeasdfljNILENE EH LINDAjalsdfjl;asjdf;ioweupfrjafposdjifl;kajsdopfjasdfl;kjasdfojasdl;fjdasl;fjpaio;sdfjasd;lfkjasdkl;fjfklasdjfo;ijasdfojisda;flkjasdl;fjkl;asdkjf;lasdjf;asdlkfjasd;l;pweoruopweirupoweirjiwejas;kljfpoasdjfl;asdjf;alsdkjasl;dfj;asdlkfjl;asdjf;asdjf;lkasdjfweioruepwioruiopweurpwoeuiropiajuspdiofuasopdifuapsodifupasdoifjaslk;dfjasd;ljfaasdfkljaskl;dfj;alsdfjkasdl;j;alksdfj;KLDKL;fjklsJKL;JSjklJJK;lkjJpoISUFOPiuyiioy78966754332534789DASKLJFL;ASDKJ3###3#$@#$@#%^^^$#^$%fgdgsd$#%jo(g()vfnjiodfg()rjklmgkoerJLAIJFLSDFLKAFJDFJasfjkasdfjlajieruJASDKLFJAIKLSJDFJasdfasSDLFKJALAFLJASdfajsdioREWaJ3@@$@#(3232$@#{}${@}#${@#}${@#ISDAJFAKLSJDFL;IO32JLKA{a348579345UAa}a}ajaKLAJSDFKLJASDL;FJDSLKJJLJLAKSJDF;LASJDL;FJKAS93202J34P2342394I902304092390423090234890234890423804238080234802348093480934280423809423890234324AX.FNJKDASL;FJKAS;PDFP99JFRadasjfasdjfioasdfjASKLDFJASDOPIFJP98459034U85[POU34J;LJFFJDASLFJCXV.NM,XCV;KLSDJAOPR;KLASDtHE RED FOX IS QUICK. tHE BROWN DOG IS LAZY. tHE FOX JUMPS OVER THE DOG. tHE QUICK RED FOX JUMPS OVER THE LAZY BROWN DOG.oU SEJA.. VAI LA.. JASD;FJAL;SDJFL;ASDJF;LJKASDL;FJKASDL;FJ;ASDLJKF;LASDKJFL;ASDJL;FJASD;LJF;LASDJKFL;JASDF;KLJAFJALDFJASDL3JR5PO34U5POIUPORTEIUWPOIRUWEOPR90X9X9X9X9X9SAO;FJUOIEW,.QNE,.WMRN.QWHR;EHJQWIOPURPOQWIEUROPIQWUEIOPRUQWPOUJAHS;JFALKJSDFJ";

    /**
     * Returns a new opaque light gray, with red, green and blue each 210 out of 255, on every
     * call. AWT Color objects are immutable, so callers may keep or share the returned instance.
     */
    public static Color getBackGroundColor() {
        return new Color(210, 210, 210);
    }
}
